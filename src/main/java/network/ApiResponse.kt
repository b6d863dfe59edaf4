package network

import response.ApiErrorBody

/**
 * The music backend's answer to a call: its result, or the error it reports instead, with the
 * invocation info of the request.
 */
class ApiResponse<T>(val result: T?, val invocationInfo: InvocationInfo?, val error: ApiErrorBody?) {

    /**
     * The result under the name that the SDK's call extensions read.
     */
    val data: T?
        get() = result
}
