package com.yandex.passport.internal.network.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * What a lite registration still has to ask for, field by field.
 */
@Parcelize
data class FieldRequirements(
    val phoneRequirement: FieldRequirement,
    val nameRequirement: FieldRequirement,
    val passwordRequirement: FieldRequirement
) : Parcelable {

    companion object {
        @JvmField
        val EMPTY = FieldRequirements(FieldRequirement.NOT_NEEDED, FieldRequirement.NOT_NEEDED, FieldRequirement.NOT_NEEDED)
    }
}
