package image

/**
 * Turns a cover path ("host/path/%%") into an https URL, with the %% replaced by the smallest
 * standard square size that covers the requested pixel size.
 */
fun String.buildImageUrl(size: Int): String {
    val sizeText = when {
        size <= 30 -> "30x30"
        size <= 50 -> "50x50"
        size <= 80 -> "80x80"
        size <= 100 -> "100x100"
        size <= 200 -> "200x200"
        size <= 300 -> "300x300"
        size <= 460 -> "460x460"
        size <= 700 -> "700x700"
        else -> "1000x1000"
    }
    return "https://$this/".replace("%%", sizeText)
}
