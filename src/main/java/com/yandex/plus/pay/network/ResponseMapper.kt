/*
 * Executes the call synchronously on the caller's thread. Thrown errors are mapped first, then the
 * HTTP status, then the body, so each failure reaches the caller as exactly one billing exception
 * type.
 */
package com.yandex.plus.pay.network

import com.yandex.plus.pay.api.BillingBackendException
import com.yandex.plus.pay.api.BillingConnectionException
import com.yandex.plus.pay.api.BillingException
import com.yandex.plus.pay.api.BillingParseException
import com.yandex.plus.pay.api.BillingUnauthorizedException
import com.google.gson.JsonParseException
import java.io.IOException
import retrofit2.Call

/**
 * Runs a backend call and turns its failures into billing exceptions.
 */
internal object ResponseMapper {

    @Throws(BillingException::class)
    fun <T> unwrap(call: Call<T>): T {
        val response = try {
            call.execute()
        } catch (e: JsonParseException) {
            // A Gson error raised while converting the body becomes a parse error, not a
            // connection error.
            throw BillingParseException(e.message, e)
        } catch (e: IOException) {
            throw BillingConnectionException(e)
        }
        return when {
            // 401 is tested before isSuccessful so that an unauthorized answer gets its own
            // exception instead of the generic backend one.
            response.code() == 401 -> throw BillingUnauthorizedException(response.message(), response.code())
            // Any other non-2xx code, such as 500, becomes a backend error carrying the code as
            // text, "500".
            !response.isSuccessful -> throw BillingBackendException(response.code().toString(), response.message())
            else -> response.body() ?: throw BillingParseException("Empty body")
        }
    }
}
