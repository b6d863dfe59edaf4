/*
 * Error body from the API, filled by Gson; equals, hashCode and toString all cover the same three
 * fields, so instances compare by value.
 */
package ru.syreno.data.model.base

import com.google.gson.annotations.SerializedName as b_2

import watchoption.AdditionalFields

class ApiErrorModel {
    /**
     * Setters are private, so outside code only reads these fields; Gson writes them by
     * reflection.
     */
    @b_2("message")
    var message: String? = null
        private set

    /**
     * Stays 0 when the JSON has no statusCode key.
     */
    @b_2("statusCode")
    var statusCode: Int = 0
        private set

    @b_2("additionalFields")
    var additionalFields: AdditionalFields? = null
        private set


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiErrorModel) return false

        if (message != other.message) return false
        if (statusCode != other.statusCode) return false
        if (additionalFields != other.additionalFields) return false

        return true
    }

    /**
     * Kotlin's nullable hashCode gives 0 for a null message, so a body without a message can still
     * be hashed.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + statusCode.hashCode()
        result = 31 * result + (additionalFields?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiErrorModel(message=$message, statusCode=$statusCode, additionalFields=$additionalFields)"
    }


}
