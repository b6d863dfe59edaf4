package com.yandex.passport.account.entities

import android.accounts.Account
import com.yandex.passport.account.Stash
import com.yandex.passport.account.Uid
import com.yandex.passport.api.PassportAccount

/**
 * What a master account shows to the host application: names, avatar and the flags of its owner.
 */
data class AccountDisplayInfo(
    override val uid: Uid,
    val primaryDisplayName: String?,
    val secondaryDisplayName: String?,
    override val avatarUrl: String?,
    val isAvatarEmpty: Boolean,
    val socialProviderCode: String?,
    val isYandexoid: Boolean,
    val isBetaTester: Boolean,
    val isAuthorized: Boolean,
    val stash: Stash,
    override val androidAccount: Account,
    val accountType: Int,
    override val nativeDefaultEmail: String?,
    val hasPlus: Boolean,
    override val firstName: String?,
    override val lastName: String?,
    val birthday: String?,
    val publicId: String?
) : PassportAccount
