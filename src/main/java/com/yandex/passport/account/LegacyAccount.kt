/*
 * Wraps an account stored in the older format as a MasterAccount, deriving most display and type
 * properties from the raw account name, the legacy type string and the parsed legacy extra data.
 * The companion's fromLegacyExtraData parses a stored row into an instance and returns null when
 * the extra data is unreadable or carries no uid. An instance can be written back out as an
 * AccountRow through extra, turned into a ModernAccount with createUserAccount once user info is
 * known, or passed between processes as a Parcelable. Several members return fixed values, such as
 * isAuthorized false, status 0 and hasPlus false.
 */
package com.yandex.passport.account

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import com.yandex.auth.LegacyAccountType
import com.yandex.passport.account.entities.AccountDisplayInfo
import com.yandex.passport.internal.Logger

/**
 * The legacy type is taken as a string and exposed through login, which equals, hashCode and
 * toString all read.
 */
class LegacyAccount @VisibleForTesting(otherwise = 3) constructor(
    private val name: String,
    override val uid: Uid,
    override val masterToken: MasterToken,
    private val legacyAccountType: String,
    val legacyExtraData: LegacyExtraData,
    override val stash: Stash
) : MasterAccount, Parcelable {
    /**
     * Built from name with AccountConstants.ACCOUNT_TYPE for every legacy type, so the Android
     * account carries no trace of the legacy type.
     */
    override val account: Account = Account(name, AccountConstants.ACCOUNT_TYPE)

    override val avatarUrl: String?
        get() = this.legacyExtraData.avatarUrl

    override val displayLogin: String?
        get() = null

    override val email: String?
        get() = this.name

    override val firstName: String?
        get() = null

    override val authType: AccountDisplayInfo
        get() {
            val isAvatarEmpty = this.isAvatarEmpty
            // Flags missing from the legacy extra data count as false.
            val isYandexoid = this.legacyExtraData.isYandexoid ?: false
            val isBetaTester = this.legacyExtraData.isBetaTester ?: false
            // The token flag is true only when masterToken.value is non-null, and the remaining
            // positional fields are filled with null or false.
            return AccountDisplayInfo(uid, primaryDisplayName, secondaryDisplayName,
                (this.legacyExtraData.avatarUrl), isAvatarEmpty, null, isYandexoid, isBetaTester,
                masterToken.value != null, stash, account, accountType, null,
                false, null, null, null, null
            )
        }

    override val login: String
        get() = this.legacyAccountType

    override val nativeDefaultEmail: String?
        get() = null

    override val primaryDisplayName: String?
        get() {
            val displayName = this.legacyExtraData.displayName
            // Phone accounts always show the raw name, even when the extra data has a display
            // name.
            return if (displayName != null && login != "phone") displayName else this.name
        }

    override val secondaryDisplayName: String?
        get() = if (this.name != primaryDisplayName) this.name else null

    override val socialProviderCode: String?
        get() {
            if (login != "social") {
                return null
            } else {
                var providerCode: String? = null
                if (this.name.contains("@")) {
                    // Takes the text from the first '@' onward, '@' included, because
                    // socialProviderByDomain keys start with '@'. For example, a social name
                    // ending in "@ok.com" maps to "ok", and an unlisted domain gives null.
                    val lastDomain: String = this.name.substring(this.name.indexOf('@'))
                    providerCode = socialProviderByDomain[lastDomain]
                }
                return providerCode
            }
        }

    override val accountType: Int
        get() {
            // Known types map straight to a code, and "login" checks the uid format before looking
            // for '@' in the name. For example, "login" with an old-format uid and a name
            // containing '@' returns 5.
            when (this.login) {
                "social" -> return 6
                "external_mail" -> return 12
                "team" -> return 1
                "login" -> {
                    if (this.uid.isNewFormat()) {
                        return 7
                    }
                    return if (this.name.contains("@")) {
                        5
                    } else {
                        1
                    }
                }
                "phone" -> return 10
            }

            // Unknown legacy types fall back to guessing from the uid and the account name
            return if (this.uid.isNewFormat()) {
                7
            } else if (this.name.contains("@")) {
                5
            } else {
                1
            }

        }

    override val isLite: Boolean
        get() = isLiteType

    override val isPhonish: Boolean
        get() = isPhonishType

    override val isAuthorized: Boolean
        get() = false

    override val isAvatarEmpty: Boolean
        get() = this.legacyExtraData.isAvatarEmpty ?: false

    /**
     * Only the external mail, phone and social types are disabled, so unknown types count as
     * enabled.
     */
    override val isEnabled: Boolean
        get() = login != "external_mail" && login != "phone" && login != "social"

    /**
     * Social and external mail accounts get an empty string, and every other type reuses the
     * account name.
     */
    override val sessionId: String?
        get() = if ("social" != login && "external_mail" != login) {
            this.name
        } else {
            ""
        }

    override val status: Int
        get() = 0

    override fun hasPlus(): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares the same six fields that hashCode combines, so equal accounts hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is LegacyAccount) {
            return false
        } else {
            if (this.name != other.name) {
                return false
            } else if (this.uid != other.uid) {
                return false
            } else if (this.masterToken != other.masterToken) {
                return false
            } else if (this.login != other.login) {
                return false
            } else if (this.legacyExtraData != other.legacyExtraData) {
                return false
            } else {
                return this.stash == other.stash
            }
        }
    }

    /**
     * Keeps the uid, token and stash, but drops legacyExtraData in favour of userInfo. Here
     * account.name is the same value as name.
     */
    fun createUserAccount(userInfo: UserInfo): ModernAccount {
        val account: Account = this.account
        val uid: Uid = this.uid
        val masterToken: MasterToken = this.masterToken
        val stash: Stash = this.stash
        return ModernAccount(account.name, uid, masterToken, userInfo, stash)
    }

    /**
     * Columns that only modern accounts fill are left null. The type goes out as its string and
     * the extra data is serialized back to text, the form fromLegacyExtraData accepts.
     */
    override val extra: AccountRow get() {
        return AccountRow(
            this.name,
            masterToken.getValueOrDash(),
            null,
            null,
            null,
            null,
            this.login,
            uid.environment.affinity,
            this.legacyExtraData.serialize()
        )
    }

    override fun hashCode(): Int {
        val nameHash: Int = this.name.hashCode()
        val uidHash: Int = this.uid.hashCode()
        val masterTokenHash: Int = this.masterToken.hashCode()
        val typeHash: Int = this.login.hashCode()
        val extraDataHash: Int = this.legacyExtraData.hashCode()
        // Folds the fields with the usual multiplier of 31, in the same order equals checks them.
        return ((((nameHash * 31 + uidHash) * 31 + masterTokenHash) * 31 + typeHash) * 31 + extraDataHash) * 31 +
            this.stash.hashCode()
    }

    override fun toString(): String {
        val builder: StringBuilder = StringBuilder("LegacyAccount(name=").append(this.name)
            .append(", uid=").append(this.uid).append(", masterToken=").append(this.masterToken)
            .append(", legacyAccountType=").append(this.login).append(", legacyExtraData=")
            .append(this.legacyExtraData).append(", stash=").append(this.stash).append(")")
        return builder.toString()
    }

    /**
     * Fields must be written in exactly the order Creator.createFromParcel reads them back. Each
     * nested value is written with flags 0 rather than the flags passed in.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        this.uid.writeToParcel(parcel, 0)
        this.masterToken.writeToParcel(parcel, 0)
        parcel.writeString(this.legacyAccountType)
        this.legacyExtraData.writeToParcel(parcel, 0)
        this.stash.writeToParcel(parcel, 0)
    }

    class Creator : Parcelable.Creator<LegacyAccount> {
        override fun createFromParcel(parcel: Parcel): LegacyAccount {
            // The non-null assertions throw on a null string. Parcels from writeToParcel always
            // hold one, since name and legacyAccountType are non-null.
            val name: String = parcel.readString()!!
            val uid: Uid = Uid.CREATOR.createFromParcel(parcel)
            val masterToken: MasterToken = MasterToken.CREATOR.createFromParcel(parcel)
            val legacyAccountType: String = parcel.readString()!!
            val legacyExtraData: LegacyExtraData = LegacyExtraData.CREATOR.createFromParcel(parcel)
            val stash: Stash = Stash.CREATOR.createFromParcel(parcel)
            return LegacyAccount(name, uid, masterToken, legacyAccountType, legacyExtraData, stash)
        }

        override fun newArray(size: Int): Array<LegacyAccount?> {
            return arrayOfNulls(size)
        }
    }

    companion object Factory {
        // Maps the domain part of a social account name to its provider code
        val socialProviderByDomain: HashMap<String, String>

        @JvmField
        val CREATOR: Parcelable.Creator<LegacyAccount>

        init {
            // Keys keep the leading '@' to match the substring socialProviderCode looks up.
            socialProviderByDomain = hashMapOf(
                "@vk.com" to "vk", "@fb.com" to "fb", "@tw.com" to "tw", "@mr.com" to "mr", "@gg.com" to "gg", "@ok.com" to "ok"
            )
            // CREATOR is a @JvmField so that it appears as the static field the Android Parcelable
            // mechanism looks up.
            CREATOR = Creator()
        }

        fun fromLegacyExtraData(
            name: String, masterTokenValue: String?, legacyExtraDataBody: String, legacyAccountTypeName: String?, legacyAffinity: String?
        ): LegacyAccount? {
            // A null result here means the body could not be parsed.
            val legacyExtraData: LegacyExtraData? = LegacyExtraData.from(legacyExtraDataBody)
            if (legacyExtraData == null) {
                Logger.log("from: invalid legacy extra data")
                return null
            } else if (legacyExtraData.uidValue == null) {
                Logger.log("from: unknown uid")
                return null
            } else {
                // The type name is converted to an int and back, so the stored string is what
                // LegacyAccountType.toString gives for that int, not the raw input.
                val legacyAccountType: Int = LegacyAccountType.from(legacyAccountTypeName)
                // The environment depends on the type, the affinity and the name, and the uid is
                // then created within that environment.
                val environment: Environment = Environment.from(legacyAccountType, legacyAffinity, name)
                val uid: Uid = Uid.factory.create(environment, legacyExtraData.uidValue)
                val masterToken: MasterToken = MasterToken.fromString(masterTokenValue)
                val accountTypeString: String = LegacyAccountType.toString(legacyAccountType)
                val stash: Stash = Stash.from(legacyExtraData.stashBody, legacyExtraData.stashExtras)
                return LegacyAccount(name, uid, masterToken, accountTypeString, legacyExtraData, stash)
            }
        }
    }
}
