package ru.syreno.shared.common.models

/**
 * Accuracy
 *
 */
@Suppress("KDocUnresolvedReference")
enum class Accuracy {
    /** Is a day exists */
    Day,

    /** Is a month day exists */
    MonthDay,

    /** Is a month exists */
    Month,

    /** Is a year exists */
    Year,
}
