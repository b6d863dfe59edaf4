package ru.syreno.data.monitoring

/**
 * The playback stage a buffering happens in: the initial prebuffering, buffering while playing,
 * or buffering after a seek.
 */
enum class BufferingStage {
    INIT,
    PLAY,
    SEEK
}
