/*
 * Maps source to the trigger strings its identity events carry, skipping events that have none.
 */
package com.yandex.music.sdk.connect.data.provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TriggerFlowWrapper(private val source: Flow<Any>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call runs its own collection of source.
        source.collect(TriggerCollector(collector))
    }
}
