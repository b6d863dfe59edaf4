package ru.syreno.tv.presentation.payment.success

import android.view.View
import ru.syreno.tv.utils.animateAlpha

/**
 * Switches the success screen from the subscription to the film: this layout slides out to the
 * left while [filmLayout] fades in.
 */
fun View.animateFilmContentChange(filmLayout: View) {
    animate().translationX(-width.toFloat()).setDuration(300L).start()
    filmLayout.animateAlpha(1f, 300L)
}
