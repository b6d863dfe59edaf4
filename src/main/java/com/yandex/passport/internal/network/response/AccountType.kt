package com.yandex.passport.internal.network.response

/** The kind of an account, by the server's name for it or by its primary alias type. */
enum class AccountType(val aliasType: Int) {
    LITE(5),
    PHONISH(10);

    class Factory {
        fun fromName(name: String?): AccountType? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }

        fun fromAliasType(aliasType: Int): AccountType? = values().firstOrNull { it.aliasType == aliasType }
    }

    companion object {
        @JvmField
        val factory = Factory()
    }
}
