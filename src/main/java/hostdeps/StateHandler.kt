package hostdeps

/** The host's handler of state responses, under the name the connect client gives it. */
typealias StateHandler = app.cyvitec.StateHandler
