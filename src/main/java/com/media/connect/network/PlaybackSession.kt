package com.media.connect.network

/**
 * The session the redirector hands out: its id, the state service host to connect to, and the
 * ticket that host admits the session with.
 */
data class PlaybackSession(
    val sessionId: Long,
    val host: String,
    val ticket: String,
)
