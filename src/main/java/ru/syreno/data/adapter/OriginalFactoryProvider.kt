package ru.syreno.data.adapter

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as g_2

// Creates the original factory used by RxCallAdapterFactory.
object OriginalFactoryProvider : () -> g_2 {
    /**
     * Builds a fresh instance on every call; nothing is cached here.
     */
    override fun invoke(): g_2 = g_2.create()
}
