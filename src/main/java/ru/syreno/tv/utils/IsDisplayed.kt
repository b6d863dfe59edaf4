package ru.syreno.tv.utils

import android.view.View

/**
 * True when the view and all its ancestors are visible and it is attached to a window.
 */
fun View.isDisplayed(): Boolean = isShown
