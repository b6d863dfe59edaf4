package ru.syreno.data.adapter

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

// Creates the original factory used by RxCallAdapterFactory.
object OriginalFactoryProvider : () -> RxJava2CallAdapterFactory {
    /**
     * Builds a fresh instance on every call; nothing is cached here.
     */
    override fun invoke(): RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()
}
