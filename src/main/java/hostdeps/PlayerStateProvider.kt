package hostdeps

/** The host's player state, under the name the connect client gives it. */
typealias PlayerStateProvider = app.cyvitec.PlayerStateProvider
