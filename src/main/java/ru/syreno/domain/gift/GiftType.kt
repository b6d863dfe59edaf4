package ru.syreno.domain.gift

/**
 * Kind of gift that a gift action offers.
 */
enum class GiftType {
    NONE,
    SUBSCRIPTION_PROMOCODE,
    CANCEL
}
