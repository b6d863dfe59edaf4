package ru.syreno.tv.utils

import android.content.Context
import android.widget.TextView

/**
 * Sets the text that [text] builds from the view's context.
 */
fun TextView.setTextFromContext(text: (Context) -> CharSequence?) {
    this.text = text(context)
}
