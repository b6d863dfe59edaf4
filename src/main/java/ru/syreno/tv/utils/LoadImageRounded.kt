package ru.syreno.tv.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.ViewTarget
import imageloading.loadIntoView
import imageurl.toImageUrl

/**
 * Loads the image with its corners rounded by radius pixels; null when the view's activity is
 * gone.
 */
fun ImageView.loadImageRounded(imageUrl: String?, radius: Int): ViewTarget<ImageView, Drawable>? =
    loadIntoView(imageUrl?.toImageUrl())
        ?.w(RoundedCorners(radius))
        ?.into(this)
