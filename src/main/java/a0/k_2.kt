package a0

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Glide's request builder under the name the image helpers use, with their short calls: p sets the
 * placeholder, t the signature, w the transformation, R the options, Q preloads.
 */
class k_2<T>(
    glide: Glide,
    requestManager: RequestManager,
    transcodeClass: Class<T>,
    context: Context,
) : RequestBuilder<T>(glide, requestManager, transcodeClass, context) {

    fun p(@DrawableRes placeholderId: Int): k_2<T> = also { placeholder(placeholderId) }

    fun t(signature: Key): k_2<T> = also { signature(signature) }

    fun w(transformation: Transformation<Bitmap>): k_2<T> = also { transform(transformation) }

    fun R(options: BaseRequestOptions<*>): k_2<T> = also { apply(options) }

    fun Q(): Target<T> = preload()
}
