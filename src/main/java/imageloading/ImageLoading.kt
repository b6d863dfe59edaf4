package imageloading

import a0.k_2
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import requestmanager.requestManagerForView

/**
 * A drawable request for the view, showing errorRes when the load fails; null when the view's
 * activity is gone.
 */
fun View.loadIntoView(url: String?, @DrawableRes errorRes: Int = 0): k_2<Drawable>? {
    val requestManager = requestManagerForView(this) ?: return null
    return k_2(Glide.get(context), requestManager, Drawable::class.java, context).also {
        it.load(url)
        it.error(errorRes)
    }
}

/**
 * Like loadIntoView, sized to the view once it has been measured.
 */
fun View.loadIntoViewWithSize(url: String?, @DrawableRes errorRes: Int = 0): k_2<Drawable>? =
    loadIntoView(url, errorRes)?.also {
        if (width > 0 && height > 0) it.override(width, height)
    }

fun Context.loadDrawableWithSize(url: String?): k_2<Drawable> =
    k_2(Glide.get(this), Glide.with(this), Drawable::class.java, this).also { it.load(url) }

/**
 * Loads into a target on the view that hands the result to onReady, or the error drawable to
 * onFailed, posted to the view so that they may start the view's next load; the view itself is
 * left untouched.
 */
fun <T : Any> k_2<T>.intoTargetDefault(
    view: View,
    onReady: (T) -> Unit,
    onFailed: ((Drawable?) -> Unit)? = null,
): k_2<T> = also {
    into(object : CustomViewTarget<View, T>(view) {
        override fun onResourceReady(resource: T, transition: Transition<in T>?) {
            view.post { onReady(resource) }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.post { onFailed?.invoke(errorDrawable) }
        }

        override fun onResourceCleared(placeholder: Drawable?) {}
    })
}

fun RequestBuilder<Drawable>.withDefaultOptions(): RequestBuilder<Drawable> = apply(RequestOptions())

/**
 * Cancels the view's pending load and frees what it holds.
 */
fun View.cancelLoad() {
    requestManagerForView(this)?.clear(this)
}
