package eventlog

/**
 * Stand-in for the player library's transfer logging setting (the library is not in the tree):
 * where transfer events are reported, and which of them ("start", "end", "bytes").
 */
class TransferLoggingConfig(val reporter: Reporter, val settings: Set<String>) {
    fun interface Reporter {
        fun report(event: String, params: Map<String, Any?>)
    }
}
