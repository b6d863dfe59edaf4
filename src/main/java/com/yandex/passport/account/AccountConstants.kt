package com.yandex.passport.account

/**
 * The system account type under which sign-in keeps its accounts, and the tag of its notifications.
 */
object AccountConstants {
    const val ACCOUNT_TYPE = "com.yandex.passport"

    object AccountType {
        const val NOTIFICATION_TAG = "com.yandex.passport"
    }
}
