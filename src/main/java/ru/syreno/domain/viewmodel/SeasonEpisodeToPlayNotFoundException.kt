package ru.syreno.domain.viewmodel

/**
 * A series whose seasons hold no episode to start playback with.
 */
class SeasonEpisodeToPlayNotFoundException : Exception("Season episode to play is not found")
