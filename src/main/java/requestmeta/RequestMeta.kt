package requestmeta

import requestid.RequestId

/**
 * What is known of an API request when it fails.
 */
data class RequestMeta(val requestId: RequestId?)
