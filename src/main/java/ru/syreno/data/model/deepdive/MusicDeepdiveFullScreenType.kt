package ru.syreno.data.model.deepdive

/**
 * What the music deepdive's full screen shows.
 */
enum class MusicDeepdiveFullScreenType {
    ADD_TO_PLAYLIST,
    OPEN_IN_PHONE
}
