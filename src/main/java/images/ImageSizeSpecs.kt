package images

import app.content2.ContentUtils

/**
 * The image url with its trailing "orig" replaced by the size spec, e.g. "420x240"; see
 * ContentUtils.withImageSizeSpec.
 */
fun String.withImageSizeSpec(imageSizeSpec: String): String = ContentUtils.withImageSizeSpec(this, imageSizeSpec)
