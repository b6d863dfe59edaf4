package imageoptions

import com.bumptech.glide.request.RequestOptions

/** Request options of cover images: the cover fills its square, cropped at the center. */
object CoverLoadOptions {
    fun create(): RequestOptions = RequestOptions().centerCrop()
}
