package imageurl

/**
 * An address for the image loader: blank gives null, and a scheme-relative address gets https.
 */
fun String.toImageUrl(): String? = when {
    isBlank() -> null
    startsWith("//") -> "https:$this"
    else -> this
}
