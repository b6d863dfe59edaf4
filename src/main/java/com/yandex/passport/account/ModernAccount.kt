/*
 * Represents a stored account built from its name, uid, master token, the server's profile and its
 * stash; most account properties are read straight from the profile. extra turns it into the row
 * the account storage keeps, legacyExtraData into the older JSON form, and writeToParcel into a
 * Parcel. Factory rebuilds it from the stored strings, and CREATOR rebuilds it from a Parcel in
 * the order writeToParcel uses.
 */
package com.yandex.passport.account

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.account.entities.AccountDisplayInfo

/**
 * An account stored with its uid and the server's profile ([UserInfo]); its type is the profile's
 * primary alias type.
 */
class ModernAccount(
    private val name: String,
    override val uid: Uid,
    override val masterToken: MasterToken,
    val userInfo: UserInfo,
    override val stash: Stash
) : MasterAccount {

    /**
     * The system account entry under the SDK's account type, named by the stored name.
     */
    override val account: Account = Account(name, AccountConstants.ACCOUNT_TYPE)

    override val accountType: Int get() = userInfo.primaryAliasType
    override val firstName: String? get() = userInfo.firstName
    /**
     * Falls back to the stored name when the profile has no display login.
     */
    override val login: String get() = userInfo.displayLogin ?: name
    override val displayLogin: String? get() = userInfo.displayLogin
    override val primaryDisplayName: String get() = userInfo.displayName
    /**
     * Null when it would only repeat the main name; for example, a display login equal to the
     * display name gives null.
     */
    override val secondaryDisplayName: String? get() = displayLogin?.takeIf { it != primaryDisplayName }
    override val email: String? get() = userInfo.nativeDefaultEmail
    override val nativeDefaultEmail: String? get() = userInfo.nativeDefaultEmail
    override val avatarUrl: String? get() = userInfo.avatarUrl
    override val isAvatarEmpty: Boolean get() = userInfo.isAvatarEmpty
    /**
     * Authorized only while the master token holds a value.
     */
    override val isAuthorized: Boolean get() = masterToken.value != null
    /**
     * Types 6, 10 and 12 are never enabled, so auto-login selection drops them.
     */
    override val isEnabled: Boolean get() = accountType != 6 && accountType != 10 && accountType != 12
    /**
     * These two never vary: status is always 0 and sessionId always null.
     */
    override val status: Int get() = 0
    override val socialProviderCode: String? get() = userInfo.socialProviderCode
    override val isLite: Boolean get() = isLiteType
    override val isPhonish: Boolean get() = isPhonishType
    override val sessionId: String? get() = null
    override fun hasPlus() = userInfo.hasPlus

    /**
     * Built anew on each read from the profile, the stash and the fields above.
     */
    override val authType: AccountDisplayInfo
        get() = AccountDisplayInfo(
            uid, primaryDisplayName, secondaryDisplayName, avatarUrl, isAvatarEmpty, socialProviderCode,
            userInfo.isYandexoid, userInfo.isBetaTester, isAuthorized, stash, account, accountType,
            nativeDefaultEmail, hasPlus(), firstName, userInfo.lastName, userInfo.birthday, userInfo.publicId
        )

    /** The profile in the older storage's form, with the pin codes the stash keeps. */
    val legacyExtraData: LegacyExtraData
        get() = LegacyExtraData(
            uid.value, userInfo.displayName, avatarUrl, isAvatarEmpty, userInfo.isYandexoid,
            userInfo.isBetaTester, stash.getCell(StashCell.DISK_PIN_CODE),
            stash.getCell(StashCell.MAIL_PIN_CODE), stash.toJson()
        )

    /**
     * The row to store, rebuilt on each read. The stash goes in twice: as its own body and inside
     * the legacy extra data.
     */
    override val extra: AccountRow
        get() = AccountRow(
            name, masterToken.getValueOrDash(), uid.toSerializedString(), userInfo.body, userInfo.meta,
            stash.toJson(), null, null, legacyExtraData.serialize()
        )

    val accountInfo: UserInfo get() = userInfo

    /**
     * Replaces only the profile and keeps the name, uid, token and stash.
     */
    fun withUserInfo(userInfo: UserInfo) = ModernAccount(name, uid, masterToken, userInfo, stash)

    /** The same account stored under another name with another stash. */
    fun copy(name: String, stash: Stash) = ModernAccount(name, uid, masterToken, userInfo, stash)

    /**
     * The profile is compared by its body only, so two accounts that differ only in profile meta
     * are equal.
     */
    override fun equals(other: Any?) = other is ModernAccount && name == other.name &&
        uid == other.uid && masterToken == other.masterToken && userInfo.body == other.userInfo.body &&
        stash == other.stash

    /**
     * Hashes the same fields equals compares, so accounts that are equal also hash alike.
     */
    override fun hashCode() = listOf(name, uid, masterToken, userInfo.body, stash).hashCode()

    /**
     * The token and the profile are left out of the text.
     */
    override fun toString() = "ModernAccount(name=$name, uid=$uid, stash=$stash)"

    override fun describeContents() = 0

    /**
     * Writes name, uid, token, profile body, profile meta and stash; CREATOR reads them back in
     * this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        uid.writeToParcel(parcel, 0)
        masterToken.writeToParcel(parcel, 0)
        parcel.writeString(userInfo.body)
        parcel.writeString(userInfo.meta)
        stash.writeToParcel(parcel, 0)
    }

    class Factory {
        /** Null when the stored uid can't be read. */
        fun create(
            name: String, masterTokenValue: String?, uidString: String, userInfoBody: String,
            userInfoMeta: String?, stashBody: String?, legacyExtraDataBody: String?
        ): ModernAccount? {
            // A uid string that can't be read gives null, and no account is made.
            val uid = Uid.factory.fromString(uidString) ?: return null
            // The stash body is read together with the pin codes from the legacy body; with no
            // readable legacy body, an empty stash is passed instead.
            val stash = Stash.from(stashBody, LegacyExtraData.from(legacyExtraDataBody)?.stashExtras ?: Stash.factory.empty())
            return ModernAccount(name, uid, MasterToken.fromString(masterTokenValue), UserInfo.from(userInfoBody, userInfoMeta), stash)
        }
    }

    companion object {
        val factory = Factory()

        @JvmField
        val CREATOR = object : Parcelable.Creator<ModernAccount> {
            // The profile meta is read without a null check, because it may be null; the name and
            // the body must be present.
            override fun createFromParcel(parcel: Parcel) = ModernAccount(
                parcel.readString()!!,
                Uid.CREATOR.createFromParcel(parcel),
                MasterToken.CREATOR.createFromParcel(parcel),
                UserInfo.from(parcel.readString()!!, parcel.readString()),
                Stash.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ModernAccount>(size)
        }
    }
}
