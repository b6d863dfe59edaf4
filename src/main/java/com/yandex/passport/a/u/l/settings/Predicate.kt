package com.yandex.passport.a.u.l.settings

class Predicate {
    /**
     * Known server settings of a mail provider, used to fill what the user left empty.
     */
    data class Hint(val host: String, val port: Int, val ssl: Boolean)
}
