package com.yandex.music.sdk.connect.data.provider

import kotlinx.coroutines.flow.FlowCollector

// Passes on only events that carry a trigger, and only the trigger itself.
class TriggerCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
    /**
     * A non-null value that is not an IdentityEvent throws ClassCastException; null is dropped.
     */
    override suspend fun emit(value: T) {
        (value as ConnectPlayerStateProvider.IdentityEvent?)?.trigger?.let { downstream.emit(it) }
    }
}
