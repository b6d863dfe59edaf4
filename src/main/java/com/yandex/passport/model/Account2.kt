/*
 * Wraps an account row. Its bundler moves lists of accounts through a Bundle as a parcelable list
 * of rows under one key.
 */
package com.yandex.passport.model

import android.os.Bundle
import com.yandex.passport.account.AccountRow

/**
 * An account as applications share it: its stored row.
 */
class Account2(val row: AccountRow) {

    class Bundler {
        fun toBundle(accounts: List<Account2>): Bundle =
            Bundle().apply { putParcelableArrayList(KEY_ACCOUNTS, ArrayList(accounts.map { it.row })) }

        fun fromBundle(bundle: Bundle): List<Account2> {
            // The class loader is set so that the bundle can unparcel AccountRow objects.
            bundle.classLoader = AccountRow::class.java.classLoader
            // A bundle without the key yields an empty list rather than null.
            return bundle.getParcelableArrayList<AccountRow>(KEY_ACCOUNTS).orEmpty().map { Account2(it) }
        }
    }

    companion object {
        private const val KEY_ACCOUNTS = "accounts"

        @JvmField
        val bundler = Bundler()
    }
}
