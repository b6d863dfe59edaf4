/*
 * A named subscription option with free days. Gson fills it from JSON, and @Parcelize generates
 * its Parcel code.
 */
package ru.syreno.data.model.payment

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionFreeDaysOption(
    @SerializedName("freeDays") private val freeDays: Int,
    @SerializedName("name") val name: String,
    @SerializedName("subscription") val subscription: String
) : Parcelable
