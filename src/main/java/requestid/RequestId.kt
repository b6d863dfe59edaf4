package requestid

/**
 * Id of one API request, as the server names it.
 */
data class RequestId(val value: String)
