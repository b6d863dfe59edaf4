package ru.yandex.video.player.impl.tracking.event

/** The selected subtitle track as the event tracker hears of its change. */
class SubtitleTrackData
