package ru.syreno.billing.api

/**
 * status is the hyphenated string form, for example ALREADY_PURCHASED gives "already-purchased".
 */
enum class OrderStatus(val status: String) {

    /**
     * Purchase is successfully done.
     */
    SUCCESS("success"),

    /**
     * User already have successful purchase for this production id.
     */
    ALREADY_PURCHASED("already-purchased"),

    /**
     * User already have pending purchase for this production id.
     */
    ALREADY_PENDING("already-pending"),

    /**
     * Purchase was failed.
     */
    ERROR("error")
}
