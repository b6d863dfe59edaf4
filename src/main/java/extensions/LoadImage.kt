package extensions

import a0.k_2
import android.graphics.drawable.Drawable
import android.widget.ImageView
import imageloading.loadIntoView

/** A drawable request for this image view's source, to be finished and put into the view. */
fun ImageView.loadImage(source: String?): k_2<Drawable>? = loadIntoView(source)
