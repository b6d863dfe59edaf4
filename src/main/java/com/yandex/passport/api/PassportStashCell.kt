package com.yandex.passport.api

/**
 * Names of the stash cells that the host application may read through the passport API.
 */
object PassportStashCell {
    const val DISK_PIN_CODE = "disk_pin_code"
    const val MAIL_PIN_CODE = "mail_pin_code"

    @JvmField
    val ALL_CELLS = listOf(DISK_PIN_CODE, MAIL_PIN_CODE)
}
