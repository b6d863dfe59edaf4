@file:JvmName("ToImageSource")

package imageloading

import imageurl.toImageUrl

/** The address the image loader is given for an image url: a scheme-relative one gets https. */
fun toImageSource(url: String): String = url.toImageUrl() ?: url
