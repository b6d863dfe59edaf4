package cyvitec

/** The redirector's session that a state stream is opened for. */
typealias CyvitecSession = com.media.connect.network.PlaybackSession
