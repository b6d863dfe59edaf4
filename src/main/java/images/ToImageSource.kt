package images

import imageurl.toImageUrl

/** The address the image loader takes for this url; null for a blank one. */
fun String.toImageSource(): String? = toImageUrl()
