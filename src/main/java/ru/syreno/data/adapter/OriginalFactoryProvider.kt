package ru.syreno.data.adapter

import app.core.g_2

// Creates the original factory used by RxCallAdapterFactory.
object OriginalFactoryProvider : () -> g_2 {
    /**
     * Builds a fresh instance on every call; nothing is cached here.
     */
    override fun invoke(): g_2 = g_2(null, false)
}
