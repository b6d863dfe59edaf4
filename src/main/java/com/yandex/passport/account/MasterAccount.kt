/*
 * Declares the read-only view of a stored account: its identity, display names, master token,
 * status flags and stash. Because it extends Parcelable, MasterAccountArgs can put one account or
 * a list into a Bundle under fixed keys and read them back. A missing value there fails in
 * Preconditions.checkNotNull. The isLiteType and isPhonishType extensions compare accountType
 * against fixed codes.
 */
package com.yandex.passport.account

import android.accounts.Account
import android.os.Bundle
import android.os.Parcelable
import com.yandex.passport.account.entities.AccountDisplayInfo
import com.yandex.passport.hosts.Preconditions
import com.yandex.passport.api.PassportSocialConfiguration

interface MasterAccount : Parcelable {

    val uid: Uid

    val account: Account

    val accountType: Int

    val firstName: String?

    val login: String

    val displayLogin: String?

    val primaryDisplayName: String?

    val secondaryDisplayName: String?

    val authType: AccountDisplayInfo

    val email: String?

    val nativeDefaultEmail: String?

    val masterToken: MasterToken

    val avatarUrl: String?

    val isEnabled: Boolean

    val status: Int

    val isAvatarEmpty: Boolean

    val isAuthorized: Boolean

    /**
     * When the provider code is null, the default socialConfiguration is null too. Otherwise the
     * code is passed to SocialConfiguration.fromProviderCode.
     */
    val socialProviderCode: String?

    val socialConfiguration: PassportSocialConfiguration?
        get() = socialProviderCode?.let { SocialConfiguration.fromProviderCode(it) }

    val isLite: Boolean

    val isPhonish: Boolean

    val extra: AccountRow?

    val sessionId: String?

    val stash: Stash

    fun hasPlus(): Boolean

    object MasterAccountArgs {
        @JvmStatic
        fun toBundle(masterAccount: MasterAccount): Bundle =
            Bundle().apply { putParcelable("master-account", masterAccount) }

        @JvmStatic
        fun fromBundle(bundle: Bundle): MasterAccount =
            Preconditions.checkNotNull(Preconditions.checkNotNull(bundle.getParcelable<MasterAccount>("master-account")))

        /**
         * The key is checked first, so an absent account gives null instead of the checkNotNull
         * failure in fromBundle.
         */
        @JvmStatic
        fun fromBundleOrNull(bundle: Bundle): MasterAccount? =
            if (bundle.containsKey("master-account")) fromBundle(bundle) else null

        /**
         * Entries may be null. They are copied into a new ArrayList because putParcelableArrayList
         * takes that type.
         */
        @JvmStatic
        fun listToBundle(masterAccounts: List<MasterAccount?>): Bundle =
            Bundle().apply { putParcelableArrayList("master-accounts", ArrayList(masterAccounts)) }

        @JvmStatic
        fun listFromBundle(bundle: Bundle): List<MasterAccount> =
            Preconditions.checkNotNull(bundle.getParcelableArrayList<MasterAccount>("master-accounts"))
    }
}

val MasterAccount.isLiteType: Boolean
    get() = accountType == 5

val MasterAccount.isPhonishType: Boolean
    get() = accountType == 10
