package ru.syreno.data.model.purchases

import com.google.gson.annotations.SerializedName as b_2

/**
 * Purchase.isExpired treats EXPIRED as expired only when the purchase uses the TVOD monetization
 * model.
 */
enum class WatchStatus {
    /**
     * Кино уже нельзя посмотреть
     */
    @b_2("EXPIRED")
    EXPIRED,

    /**
     * Кино можно смотреть без каких-либо ограничений
     */
    @b_2("UNLIMITED")
    UNLIMITED,

    /**
     * Кино пока нельзя смотреть, но в будущем станет возможным
     */
    @b_2("WAITING_START_WATCHING")
    WAITING_START_WATCHING,

    /**
     * Кино можно смотреть, пока не закончился срок просмотра
     */
    @b_2("WAITING_END_WATCHING")
    WAITING_END_WATCHING
}
