package ru.syreno.shared.common.models.movie

/**
 * Adding a constant breaks every exhaustive when expression over this type.
 */
enum class MovieAccessType {
    /** один раз платное */
    Paid,

    /** платное с тарифом/несколько раз */
    PaidMultiple,

    /** по подписке */
    Subscription,

    /** бесплатно */
    Free
}
