package ru.syreno.domain.utils

import film.playback.ItemMapper

/**
 * Runs the logout postprocessor once; the caller schedules it off the main thread.
 */
class LogoutCallback(private val postprocessor: ItemMapper<Unit>) : () -> Unit {
    override fun invoke() {
        postprocessor.invoke(Unit)
    }
}
