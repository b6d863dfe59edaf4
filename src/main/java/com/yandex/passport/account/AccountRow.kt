/*
 * Holds one stored account's raw string columns, turns them into a platform Account or a typed
 * master account, and moves them between processes as a Parcelable. toAccountRecord tries the
 * modern form first and falls back to the legacy extra data. writeToParcel and AccountRowCreator
 * must keep the same nine-field order, because the parcel carries values with no field names.
 */
package com.yandex.passport.account

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.hosts.ValueUtils

data class AccountRow(
    val name: String,
    val masterTokenValue: String?,
    val uidString: String?,
    val userInfoBody: String?,
    val userInfoMeta: String?,
    val stashBody: String?,
    val legacyAccountType: String?,
    val legacyAffinity: String?,
    val legacyExtraDataBody: String?
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the platform looks up by reflection
         * when it unparcels an AccountRow.
         */
        @JvmField
        val CREATOR = AccountRowCreator()
    }

    fun toAccount() = Account(name, AccountConstants.ACCOUNT_TYPE)

    fun toAccountRecord(): MasterAccount? {
        // A row counts as modern only when both the uid and the user info body are present. A row
        // with a uid but no user info body falls through to the legacy check below.
        if (uidString != null && userInfoBody != null) return ModernAccount.factory.create(
            name,
            masterTokenValue,
            uidString,
            userInfoBody,
            userInfoMeta,
            stashBody,
            legacyExtraDataBody
        )

        if (legacyExtraDataBody != null) return LegacyAccount.fromLegacyExtraData(
            name,
            masterTokenValue,
            legacyExtraDataBody,
            legacyAccountType,
            legacyAffinity
        )

        // Neither form is complete here. For example, a row holding only a name and a token yields
        // null.
        return null
    }

    override fun toString(): String {
        // Only the master token is masked. The other fields appear as stored.
        return "AccountRow(" +
            "name='$name', " +
            "masterTokenValue=${ValueUtils.mask(masterTokenValue)}, " +
            "uidString=$uidString, " +
            "userInfoBody=$userInfoBody, " +
            "userInfoMeta=$userInfoMeta, " +
            "stashBody=$stashBody, " +
            "legacyAccountType=$legacyAccountType, " +
            "legacyAffinity=$legacyAffinity, " +
            "legacyExtraDataBody=$legacyExtraDataBody" +
            ")"
    }

    override fun describeContents(): Int = 0

    class AccountRowCreator : Parcelable.Creator<AccountRow> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads the fields in the order writeToParcel writes them. The name is forced non-null
            // with !!, so a parcel whose first string is null throws.
            AccountRow(
                readString()!!,
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<AccountRow?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The order of these writes defines the parcel layout that AccountRowCreator reads back.
        writeString(name)
        writeString(masterTokenValue)
        writeString(uidString)
        writeString(userInfoBody)
        writeString(userInfoMeta)
        writeString(stashBody)
        writeString(legacyAccountType)
        writeString(legacyAffinity)
        writeString(legacyExtraDataBody)
    }
}
