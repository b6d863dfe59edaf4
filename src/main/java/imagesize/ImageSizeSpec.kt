package imagesize

/**
 * Replaces a trailing "orig" of an image address with the size spec, e.g. "img/orig" with
 * "200x300" gives "img/200x300"; other addresses come back unchanged.
 */
fun String.withImageSizeSpec(imageSizeSpec: String?): String =
    if (endsWith("orig")) dropLast(4) + imageSizeSpec else this
