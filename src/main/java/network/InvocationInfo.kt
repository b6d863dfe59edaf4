package network

/**
 * The backend's note on how it served a request: the request id and how long it took.
 */
class InvocationInfo(val requestId: String?, val execDurationMillis: Int?)
