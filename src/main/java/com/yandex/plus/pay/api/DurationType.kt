/*
 * The unit of a period, from a day up to a year.
 */
package com.yandex.plus.pay.api

enum class DurationType {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
