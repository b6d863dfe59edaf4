/*
 * Maps promocode result strings from JSON to constants, each with a fixed success flag for the
 * implemented interface. Only SUCCESS carries true; every other status, such as EXPIRED, carries
 * false.
 */
package ru.syreno.data.model.payment

import com.google.gson.annotations.SerializedName

import watchoption.WatchOptionState as SuccessStatus

enum class PromocodeStatus(override val success: Boolean) : SuccessStatus {
    @SerializedName("SUCCESS")
    SUCCESS(true),
    @SerializedName("NOT_EXIST")
    NOT_EXIST(false),
    @SerializedName("ALREADY_CONSUMED")
    ALREADY_CONSUMED(false),
    @SerializedName("EXPIRED")
    EXPIRED(false),
    @SerializedName("NOT_STARTED")
    NOT_STARTED(false),
    @SerializedName("FAILED")
    FAILED(false),
    @SerializedName("TEMPORARY_BANNED")
    TEMPORARY_BANNED(false),
    @SerializedName("ONLY_FOR_FIRST_PURCHASES")
    ONLY_FOR_FIRST_PURCHASES(false)
}
