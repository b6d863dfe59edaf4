/*
 * Lists the states of a discount, with JSON names equal to the constant names.
 */
package ru.syreno.data.model.payment

import com.google.gson.annotations.SerializedName

enum class DiscountStatus {
    @SerializedName("IN_PROGRESS")
    IN_PROGRESS,
    @SerializedName("SUCCESSFUL")
    SUCCESSFUL,
    @SerializedName("FAILED")
    FAILED,
    @SerializedName("REFUNDED")
    REFUNDED
}
