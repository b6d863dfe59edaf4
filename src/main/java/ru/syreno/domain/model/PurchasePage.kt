/*
 * Lists the screens a purchase can start from, each paired with the fixed string carried in value.
 */
package ru.syreno.domain.model

enum class PurchasePage(val value: String) {
    SUBSCRIPTION_GIFT("gift_subscription"),
    SUBSCRIPTION_PROMO("promo_subscription"),
    MY_FILMS("showcase_my"),
    STORE("showcase_store"),
    FILM_DETAILS("film"),
    SEASONS("episode"),
    CHILD_MODE("child_mode"),
    MUSIC_CATALOG("music_catalog"),
    SPORT("sport"),
    SUBSCRIPTION_PROMOCODE("subscription_promocode"),
    SUBSCRIPTION_PROMOCODE_ERROR("subscription_promocode_error")
}
