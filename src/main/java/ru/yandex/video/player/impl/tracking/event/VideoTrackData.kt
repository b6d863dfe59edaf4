package ru.yandex.video.player.impl.tracking.event

/** The selected video track as the event tracker hears of its change. */
class VideoTrackData
