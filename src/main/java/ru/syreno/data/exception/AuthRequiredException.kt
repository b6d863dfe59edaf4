/*
 * Marks a call that needs authorization; both short constructors pass code 0, which httpCode uses
 * only when there is no HttpException.
 */
package ru.syreno.data.exception

import retrofit2.HttpException

open class AuthRequiredException(
    code: Int,
    httpException: HttpException?
) : OttApiException(code, httpException) {

    constructor() : this(0, null)

    constructor(httpException: HttpException?) : this(0, httpException)
}
