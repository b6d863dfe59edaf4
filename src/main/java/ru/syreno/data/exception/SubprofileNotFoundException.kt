/*
 * Not an authorization failure; its fallback httpCode is 412 when no HTTP exception is given.
 */
package ru.syreno.data.exception

import retrofit2.HttpException

class SubprofileNotFoundException(httpException: HttpException?) :
    OttApiException(412, httpException)
