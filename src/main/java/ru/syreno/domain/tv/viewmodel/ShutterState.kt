package ru.syreno.domain.tv.viewmodel

/**
 * What the shutter over the TV player shows: a preview of the channel being loaded, or an error.
 */
sealed class ShutterState {

    data class Preview(
        val imageUrl: String?,
        val logoUrl: String?,
        val startTime: String?
    ) : ShutterState()

    object Error : ShutterState()
}
