package ru.yandex.video.player.impl.tracking.event

/** The selected audio track as the event tracker hears of its change. */
class AudioTrackData
