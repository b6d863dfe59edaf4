package mapping

import android.os.Parcel

// The extension forms of ParcelUtils that the SDK's Kotlin parcelables call.

fun <E : Enum<E>> Parcel.writeEnum(value: E?) = ParcelUtils.writeEnum(this, value)

fun Parcel.writeStringValue(value: String?) = ParcelUtils.writeStringValue(this, value)

fun Parcel.readStringValue(): String? = ParcelUtils.readStringValue(this)

fun Parcel.writeBooleanValue(value: Boolean) = ParcelUtils.writeBoolean(this, value)

fun Parcel.readBooleanValue(): Boolean = ParcelUtils.readBoolean(this)
