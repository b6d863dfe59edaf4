/*
 * Base API failure whose cause is the HttpException; httpCode takes that exception's status, or
 * else the code passed in.
 */
package ru.syreno.data.exception

import retrofit2.HttpException

abstract class OttApiException(code: Int, httpException: HttpException?) : Exception(httpException) {

    val httpCode: Int = httpException?.code() ?: code
}
