/*
 * Holds the switches and texts for the sign-in screens and carries them in a Parcel. The from
 * method keeps an instance of this class as it is. For any other implementation of the interface,
 * it copies the six values the interface has, and the three fields the interface lacks take their
 * defaults. Builder also leaves those three at their defaults. The writer and CREATOR must agree
 * on order: the five switches as one boolean array, then the delete message, the hint variant's
 * name and the two texts.
 */
package com.yandex.passport.account

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportIdentifierHintVariant
import com.yandex.passport.api.PassportVisualProperties

data class VisualProperties(
    override val isBackButtonHidden: Boolean,
    override val isSkipButtonShown: Boolean,
    override val isSocialAuthorizationEnabled: Boolean,
    override val isChoosingAnotherAccountOnReloginButtonHidden: Boolean,
    override val isPreferPhonishAuth: Boolean,
    override val deleteAccountMessage: String?,
    val identifierHintVariant: PassportIdentifierHintVariant = PassportIdentifierHintVariant.LOGIN_OR_PHONE,
    /** The text the sign-in form shows above the login field; none when null. */
    val authMessage: String? = null,
    /** The text the registration's name screen shows; its own default when null. */
    val usernameMessage: String? = null
) : PassportVisualProperties, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The five switches go as one array, and CREATOR reads them back into an array of 5 by
        // index. A switch added here has to be added at the same index on both sides.
        dest.writeBooleanArray(
            booleanArrayOf(
                isBackButtonHidden, isSkipButtonShown, isSocialAuthorizationEnabled,
                isChoosingAnotherAccountOnReloginButtonHidden, isPreferPhonishAuth
            )
        )
        dest.writeString(deleteAccountMessage)
        // The variant travels by its enum name. On the reading side, valueOf throws
        // IllegalArgumentException for a name the enum does not have.
        dest.writeString(identifierHintVariant.name)
        dest.writeString(authMessage)
        dest.writeString(usernameMessage)
    }

    /**
     * Social sign-in is on unless turned off; the other switches start off.
     */
    class Builder {
        private var isBackButtonHidden = false
        private var isSkipButtonShown = false
        private var isSocialAuthorizationEnabled = true
        private var isChoosingAnotherAccountOnReloginButtonHidden = false
        private var isPreferPhonishAuth = false
        private var deleteAccountMessage: String? = null

        fun build() = VisualProperties(
            isBackButtonHidden, isSkipButtonShown, isSocialAuthorizationEnabled,
            isChoosingAnotherAccountOnReloginButtonHidden, isPreferPhonishAuth, deleteAccountMessage
        )
    }

    companion object {
        fun from(properties: PassportVisualProperties): VisualProperties = properties as? VisualProperties
            ?: VisualProperties(
                properties.isBackButtonHidden, properties.isSkipButtonShown,
                properties.isSocialAuthorizationEnabled,
                properties.isChoosingAnotherAccountOnReloginButtonHidden,
                properties.isPreferPhonishAuth, properties.deleteAccountMessage
            )

        @JvmField
        val CREATOR = object : Parcelable.Creator<VisualProperties> {
            override fun createFromParcel(source: Parcel): VisualProperties {
                val flags = BooleanArray(5)
                // readBooleanArray throws when the given array's length differs from the one
                // written, so this size has to match the count in writeToParcel.
                source.readBooleanArray(flags)
                return VisualProperties(
                    flags[0], flags[1], flags[2], flags[3], flags[4], source.readString(),
                    PassportIdentifierHintVariant.valueOf(source.readString()!!), source.readString(), source.readString()
                )
            }

            override fun newArray(size: Int): Array<VisualProperties?> = arrayOfNulls(size)
        }
    }
}
