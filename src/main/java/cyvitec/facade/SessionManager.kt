package cyvitec.facade

/** Holds the connect session that the redirector handed out; its id goes into each request's headers. */
interface SessionManager {
    fun currentSessionId(): Long?
}
