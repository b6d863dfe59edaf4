/*
 * Builds a Kotlin KProperty1 for a named property of a Java class from its JVM signature and
 * flags, through Kotlin's internal reflection factory.
 */
package app.reflect

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1

object PropertyFactory {
    @JvmStatic
    fun createProperty(owner: Class<*>, name: String, signature: String, flags: Int): KProperty1<*, *> {
        val property1 = PropertyReference1Impl(owner, name, signature, flags)
        return Reflection.property1(property1)
    }
}
