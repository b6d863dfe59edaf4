package ru.syreno.tv.utils

import android.view.View

/**
 * True when the view's own visibility is VISIBLE, whatever its ancestors'.
 */
fun View.isViewVisible(): Boolean = visibility == View.VISIBLE
