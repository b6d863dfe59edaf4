package ru.syreno.domain.tv.viewmodel

/**
 * The player position (ms) last sampled for the in-stream ads; null until the first sample.
 */
class PlayerAds {
    @Volatile
    var playerPositionMs: Long? = null
}
