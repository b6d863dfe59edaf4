package com.yandex.passport.api

import android.accounts.Account

/**
 * An account signed in on the device, as the host application sees it.
 */
interface PassportAccount {

    val uid: PassportUid

    val androidAccount: Account

    val firstName: String?

    val lastName: String?

    val avatarUrl: String?

    val nativeDefaultEmail: String?
}
