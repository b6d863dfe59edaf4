package ru.syreno.data.model.content

import g6.b_2

enum class ContentWatchability {
    @b_2("WATCHABLE")
    WATCHABLE,

    /**
     * Two states only, with no UNKNOWN constant.
     */
    @b_2("UNWATCHABLE")
    UNWATCHABLE
}
