/*
 * Exposes the dispatchers that shared code runs coroutines on: the immediate main dispatcher, the
 * IO and default pools, and a serial dispatcher built on the single global worker thread's
 * handler.
 */
@file:JvmName("CoroutineContextsKt")

package com.yandex.music.shared.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Immediate, so a coroutine already on the main thread continues there without being posted again.
 */
val mainDispatcher: MainCoroutineDispatcher
    get() = Dispatchers.Main.immediate

val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

val defaultContext: CoroutineDispatcher = Dispatchers.Default

/**
 * Created on first use; its tasks run one after another on the one worker thread.
 */
val SERIAL by lazy {
    globalWorkerHandler.asCoroutineDispatcher()
}

/**
 * Work that needs no particular thread runs on the shared default pool.
 */
fun defaultCoroutineContext(): CoroutineDispatcher = Dispatchers.Default
