package ru.syreno.tv.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ViewTarget
import imageloading.loadIntoView
import imageurl.toImageUrl

/**
 * Loads the image, fading it in over the current one; null when the view's activity is gone.
 */
fun ImageView.loadImageAnimated(imageUrl: String?): ViewTarget<ImageView, Drawable>? =
    loadIntoView(imageUrl?.toImageUrl())
        ?.transition(DrawableTransitionOptions.withCrossFade())
        ?.into(this)
