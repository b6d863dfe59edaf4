package urls

import app.text.UrlMapper

/** The address for the image loader; a scheme-relative one gets https. */
fun String.toImageUrl(): String = UrlMapper.normalizeUrl(this)
