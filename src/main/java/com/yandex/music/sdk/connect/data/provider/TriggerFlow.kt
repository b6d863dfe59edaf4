/*
 * Exposes only the non-null triggers of the identity events in source as a flow of strings.
 */
package com.yandex.music.sdk.connect.data.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TriggerFlow(private val source: Flow<Any>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Null items emit nothing.
        source.collect(TriggerCollector(collector))
    }
}
