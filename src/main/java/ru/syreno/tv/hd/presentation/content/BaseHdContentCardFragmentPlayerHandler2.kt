/*
 * Supplies a new Handler on the main looper, so anything posted to it runs on the main thread.
 */
package ru.syreno.tv.hd.presentation.content

import android.os.Handler
import android.os.Looper

/**
 * Создаёт обработчик на главном потоке.
 */
internal object BaseHdContentCardFragmentPlayerHandler2 : () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

}
