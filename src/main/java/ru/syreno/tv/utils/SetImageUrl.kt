package ru.syreno.tv.utils

import android.widget.ImageView

/**
 * Loads the image at url into this view; a null url clears it.
 */
fun ImageView.setImageUrl(url: String?) {
    if (url == null) {
        clearImage()
    } else {
        loadImage(url)
    }
}
