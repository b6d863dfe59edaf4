/*
 * Keeps a PlayerPosition in a state flow that starts at INITIAL and is exposed read-only as state,
 * together with a coroutine scope built from a gate and the main dispatcher. A cold ticker flow
 * reports the real milliseconds between half-second ticks, and scaleLatestPosition builds a new
 * value from the current duration.
 */
package com.yandex.music.sdk.connect.helper

import app.coroutines.CoroutineScopes2.createScope
import app.position.PlayerPosition
import com.yandex.music.shared.utils.coroutines.mainDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import player.gate.ResettableGate
import player.gate.SwitchableGate

internal class PlayerPositionEmulator {

    val job: ResettableGate = SwitchableGate(false)
    val scope = createScope(job, mainDispatcher)

    val mutableState = MutableStateFlow(PlayerPosition.INITIAL)
    val state: StateFlow<PlayerPosition> = mutableState

    // Каждые TICKS_PERIOD_MS отдаёт время в мс, прошедшее с прошлого тика
    val ticker: Flow<Long> = flow {
        // Each collector gets its own clock, and the first value comes after one period; the reset
        // follows emit, so time the collector spends handling a value is left out of the next
        // delta.
        var lastTickTime = System.currentTimeMillis()
        delay(TICKS_PERIOD_MS)
        while (true) {
            emit(System.currentTimeMillis() - lastTickTime)
            lastTickTime = System.currentTimeMillis()
            delay(TICKS_PERIOD_MS)
        }
    }

    fun scaleLatestPosition(ratio: Double): PlayerPosition {
        val currentPosition = state.value
        // Passes duration times ratio as the first copy argument and null for the next two, with
        // no clamping: duration 200000 and ratio 0.25 give 50000, while a ratio above 1 goes past
        // the duration.
        val scaled = currentPosition.copy((currentPosition.durationMs * ratio).toLong(), null, null)
        return scaled
    }

    private companion object {
        const val TICKS_PERIOD_MS = 500L
    }
}
