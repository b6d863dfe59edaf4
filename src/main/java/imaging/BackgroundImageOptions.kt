package imaging

import com.bumptech.glide.request.RequestOptions

/**
 * Options for a full-screen background image: it fills the view, cropped at the centre.
 */
fun backgroundImageOptions(): RequestOptions = RequestOptions().centerCrop()
