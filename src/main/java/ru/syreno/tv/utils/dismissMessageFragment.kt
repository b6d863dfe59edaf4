package ru.syreno.tv.utils

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment

/**
 * Removes the message fragments the host shows.
 */
fun dismissMessageFragment(fragmentHost: FragmentHost, message: String?) =
    ErrorViewsKt.showOrClearMessage(fragmentHost, false, message)

fun injectFragmentOrReport(fragment: Fragment, context: Context) = fragment.injectOrReport(context)

/**
 * With no URL the view is hidden instead of showing an empty image.
 */
fun ImageView.loadImageWithFallback(imageUrl: String?) {
    setVisible(!imageUrl.isNullOrBlank())
    if (!imageUrl.isNullOrBlank()) {
        loadImage(imageUrl)
    }
}
