/*
 * Makes a ResumeStatus from name and code, static for Java.
 */
package status

object ResumeStatusFactory {

    @JvmStatic
    fun create(name: String, code: Int): ResumeStatus = ResumeStatus(name, code)
}
