/*
 * Each call creates a new Handler bound to the main thread's Looper.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import android.os.Handler
import android.os.Looper

object PlayerHandlerProvider : () -> Handler {

    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
