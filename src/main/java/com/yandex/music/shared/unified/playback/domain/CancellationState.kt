package com.yandex.music.shared.unified.playback.domain

import app.core.VariantHolder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A cancellation holder keeps its flag in first and its pending futures in second.
 */
internal val VariantHolder<*>.isCancelled: Boolean
    get() = (first as AtomicBoolean).get()
