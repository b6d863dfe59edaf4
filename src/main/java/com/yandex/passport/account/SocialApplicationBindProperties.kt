/*
 * Holds the parameters for a social application bind request (account filter, theme, optional uid,
 * application name and optional client id) and passes them between components as a Parcelable.
 * Builder gathers the values, requires filter and applicationName, turns the public PassportFilter
 * and PassportUid into the internal AccountFilter and Uid, and leaves theme at LIGHT.
 * writeToParcel and ParcelCreator must keep the same field order. fromBundle reads an instance
 * back from a Bundle under a fixed key.
 */
package com.yandex.passport.account

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.hosts.AppIconUtils
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportUid

class SocialApplicationBindProperties(val filter: AccountFilter,
                                      val theme: PassportTheme,
                                      val uid: Uid?,
                                      val applicationName: String,
                                      val clientId: String?) : Parcelable {

    override fun toString(): String {
        return "SocialApplicationBindProperties(filter=" + filter +
                ", theme=" + theme +
                ", uid=" + uid +
                ", applicationName=" + applicationName +
                ", clientId=" + clientId +
                ")"
    }

    override fun describeContents(): Int = 0

    /**
     * Compares all five properties by value, so two instances built from the same inputs are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialApplicationBindProperties) {
            return false
        }
        if (filter != other.filter) return false
        if (theme != other.theme) return false
        if (uid != other.uid) return false
        if (applicationName != other.applicationName) return false
        if (clientId != other.clientId) return false
        return true
    }

    /**
     * Combines the same five fields as equals with the 31-multiplier pattern, and null fields
     * count as 0, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = filter?.hashCode() ?: 0
        result = 31 * result + theme.hashCode()
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + applicationName.hashCode()
        result = 31 * result + (clientId?.hashCode() ?: 0)
        return result
    }

    /**
     * The field order here must match createFromParcel exactly. Theme is written by enum name, so
     * the reader's valueOf needs that same constant name.
     */
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        filter.writeToParcel(parcel, 0)
        parcel.writeString(theme.name)
        // An int flag of 1 or 0 comes before the uid so the reader knows whether a Uid follows. A
        // null uid writes only the 0.
        if (uid != null) {
            parcel.writeInt(1)
            uid.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(applicationName)
        parcel.writeString(clientId)
    }

    class ParcelCreator : Parcelable.Creator<SocialApplicationBindProperties> {
        /**
         * Reads the fields in write order. The !! on theme and applicationName throws if either
         * string is null, and valueOf throws on an unknown theme name.
         */
        override fun createFromParcel(parcel: Parcel) = SocialApplicationBindProperties(
                filter = AccountFilter.CREATOR.createFromParcel(parcel),
                theme = PassportTheme.valueOf(parcel.readString()!!),
                uid = if (parcel.readInt() != 0) Uid.CREATOR.createFromParcel(parcel) else null,
                applicationName = parcel.readString()!!,
                clientId = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SocialApplicationBindProperties>(size)
    }

    companion object {
        fun fromBundle(bundle: Bundle): SocialApplicationBindProperties {
            // The class loader is set before getParcelable so the bundle can unmarshal this class
            // and the parcelables nested in it.
            bundle.classLoader = AppIconUtils.getClassLoader()
            // A missing key or null value ends in IllegalStateException, never a null result.
            return bundle.getParcelable<SocialApplicationBindProperties>("passport-application-bind-properties")
                    ?: throw IllegalStateException("Bundle has no S")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SocialApplicationBindProperties> = ParcelCreator()
    }

    class Builder {

        private var filter: PassportFilter? = null
        /**
         * Theme has no setter, so every built instance uses LIGHT.
         */
        private var theme: PassportTheme = PassportTheme.LIGHT
        private var uid: Uid? = null
        private var applicationName: String? = null
        private var clientId: String? = null

        fun setFilter(filter: PassportFilter) = apply {
            this.filter = filter
        }

        fun setUid(uid: PassportUid?) = apply {
            // Passing null clears any uid set before.
            this.uid = uid?.let { Uid.factory.fromPassportUid(it) }
        }

        fun setApplicationName(applicationName: String?) = apply {
            this.applicationName = applicationName
        }

        fun setClientId(clientId: String?) = apply {
            this.clientId = clientId
        }

        /**
         * filter and applicationName are required and throw IllegalStateException when unset,
         * while uid and clientId may stay null. For example, setFilter(f).build() with no
         * application name throws.
         */
        fun build(): SocialApplicationBindProperties {
            val filter = filter ?: throw IllegalStateException("You must set filter")
            val applicationName = applicationName ?: throw IllegalStateException("You must set applicationName")
            return SocialApplicationBindProperties(AccountFilter.from(filter), theme, uid, applicationName, clientId)
        }
    }
}
