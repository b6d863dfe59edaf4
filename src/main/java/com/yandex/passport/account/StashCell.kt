package com.yandex.passport.account

/**
 * Names of the stash cells that the app itself keeps for an account.
 */
object StashCell {
    const val DISK_PIN_CODE = "disk_pin_code"
    const val MAIL_PIN_CODE = "mail_pin_code"

    @JvmField
    val ALL_CELLS = listOf(DISK_PIN_CODE, MAIL_PIN_CODE)
}
