package ru.yandex.video.ott.data.net

/** The arbiter's answer to a heartbeat: the interval until the next one. */
data class ConcurrencyArbiterHeartbeat(val heartbeatInMillis: Long)
