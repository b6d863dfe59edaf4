/*
 * Says whether content can be watched, using identical uppercase JSON strings.
 */
package ru.syreno.data.model.content

import com.google.gson.annotations.SerializedName as b_2

enum class ContentWatchability {
    @b_2("WATCHABLE")
    WATCHABLE,

    @b_2("UNWATCHABLE")
    UNWATCHABLE
}
