package app.playback.ipc

/** The playback host's cross-process listener, under the name the backend playback gives it. */
typealias RemotePlaybackEventListener = PlaybackEventListener
