package com.yandex.passport.account.sync

class TurboUrlMapper {
    companion object {
        fun toTurboAppScheme(turboAppIdentifier: String): String =
            turboAppIdentifier.replace("^https://".toRegex(), "yandexta://")
    }
}
