/*
 * Represents an account uid as an environment plus a positive long. It converts to and from an
 * environment:value string, a Bundle entry and a parcel. The init block rejects values of zero or
 * below, so the factory's parsing paths return null for such input before they construct anything.
 * Bundles carry the uid under the passport-uid key, which toBundle writes and readFromBundle
 * reads.
 */
package com.yandex.passport.account

import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFormatException
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import com.yandex.passport.hosts.AppIconUtils
import com.yandex.passport.api.PassportUid

data class Uid @VisibleForTesting internal constructor(
    override val environment: Environment,
    override val value: Long
) : PassportUid, Parcelable {

    companion object {
        val factory = UidFactory()

        @JvmField
        val CREATOR = UidCreator()
    }

    class UidFactory {
        fun create(environment: Environment, value: Long) = Uid(environment, value)

        fun fromPassportUid(uid: PassportUid) =
            Uid(
                Environment.from(uid.environment),
                uid.value
            )

        fun fromString(uidString: String): Uid? {
            with(uidString) {
                val divider = indexOf(':')
                // Rejects a string with no colon, a colon at the start (divider below 1) or a
                // colon at the end. For example, "1:42" splits into "1" and "42".
                if (divider < 1 || divider == this.length - 1) return null

                val environmentString = substring(0, divider)
                val uidValueString = substring(divider + 1)
                val uidValue: Long
                // A non-numeric or out-of-range value returns null instead of throwing.
                try {
                    uidValue = uidValueString.toLong()
                } catch (e: NumberFormatException) {
                    return null
                }
                // This check is needed because the constructor throws for non-positive values.
                if (uidValue <= 0) return null

                return create(
                    Environment.from(environmentString),
                    uidValue
                )
            }
        }

        fun fromBundle(bundle: Bundle): Uid {
            val uid = readFromBundle(bundle)
            // Unlike readFromBundle, this throws when the entry is missing or unreadable.
            return uid ?: throw ParcelFormatException("Invalid parcelable ba in the bundle")
        }

        // The environment is derived from the uid value range.
        fun fromValue(value: Long): Uid {
            // Both ranges are inclusive. For example, 1_120_000_000_000_005 gives TEAM_PRODUCTION,
            // while any value outside both ranges, including larger ones, gives PRODUCTION.
            val environment = when (value) {
                in 1_100__000_000_000_000..1_109__999_999_999_999 -> Environment.TEAM_TESTING
                in 1_120__000_000_000_000..1_129__999_999_999_999 -> Environment.TEAM_PRODUCTION
                else -> Environment.PRODUCTION
            }
            return create(environment, value)
        }

        fun readFromBundle(bundle: Bundle): Uid? {
            // The class loader is set before getParcelable so the bundle can instantiate Uid while
            // unparcelling.
            bundle.classLoader = AppIconUtils.getClassLoader()
            return bundle.getParcelable("passport-uid")
        }
    }

    class UidCreator : Parcelable.Creator<Uid> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads the fields in writeToParcel's order. A null environment throws on !!.
            Uid(
                readParcelable(Uid::class.java.classLoader)!!,
                readLong()
            )
        }

        override fun newArray(size: Int): Array<Uid?> = arrayOfNulls(size)
    }

    init {
        if (value <= 0) {
            throw IllegalArgumentException("uid value must be a positive number")
        }
    }

    fun isNewFormat(): Boolean = value >= 1_130__000_000_000_000

    /**
     * Puts environment.integer before the colon, which is the layout that fromString splits.
     */
    fun toSerializedString() = "${environment.integer}:$value"

    fun toBundle(): Bundle = Bundle().also { bundle -> bundle.putParcelable("passport-uid", this) }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(environment, flags)
        writeLong(value)
    }
}
