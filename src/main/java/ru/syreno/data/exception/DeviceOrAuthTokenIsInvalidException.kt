/*
 * An authorization failure whose fallback httpCode is 401 when no HTTP exception is given.
 */
package ru.syreno.data.exception

import retrofit2.HttpException

class DeviceOrAuthTokenIsInvalidException(httpException: HttpException?) :
    AuthRequiredException(401, httpException)
