package util

import a0.k_2
import android.graphics.drawable.Drawable
import android.widget.ImageView
import imageloading.loadIntoView

/**
 * A drawable request of url for the view, for the caller to finish; null when the view's activity
 * is gone.
 */
fun loadImage(view: ImageView, url: String?): k_2<Drawable>? = view.loadIntoView(url)
