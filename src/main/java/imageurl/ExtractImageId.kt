package imageurl

private val sizeSegment = "/(orig|\\d+x\\d+)$".toRegex()

/**
 * The image's address in its original form, ending in "/orig", which a size spec can replace: a
 * trailing "/orig" or "/WxH" segment is dropped before "/orig" is put back.
 */
fun String.extractImageId(): String = replace(sizeSegment, "") + "/orig"
