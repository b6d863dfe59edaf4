/*
 * Enum of API error reasons; Gson matches the lowercase snake_case wire strings to the uppercase
 * constants, and UNKNOWN carries no wire string.
 */
package ru.syreno.data.model.base

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName as b_2

enum class ApiErrorReason {
    @b_2("profile_already_exists") PROFILE_ALREADY_EXISTS,
    @b_2("device_token_already_attached") DEVICE_TOKEN_ALREADY_ATTACHED,
    @b_2("devices_limit_exceeded") DEVICES_LIMIT_EXCEEDED,
    @RuntimeFieldAnnotation UNKNOWN
}
