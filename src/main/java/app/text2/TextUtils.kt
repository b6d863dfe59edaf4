package app.text2

object TextUtils {

    /** The text, or "" for null. */
    @JvmStatic
    fun emptyIfNull(text: String?): String = text ?: ""
}
