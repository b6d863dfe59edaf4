/*
 * An authorization failure whose fallback httpCode is 403 when no HTTP exception is given.
 */
package ru.syreno.data.exception

import retrofit2.HttpException

class DeviceTokenWasFrozenException(httpException: HttpException?) :
    AuthRequiredException(403, httpException)
