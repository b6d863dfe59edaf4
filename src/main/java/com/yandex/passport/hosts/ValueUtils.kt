package com.yandex.passport.hosts

/**
 * Values as they may be written to logs and analytics.
 */
object ValueUtils {

    /** A secret shows only its length, so that logs tell a missing value from a present one. */
    @JvmStatic
    fun mask(value: String?): String = if (value == null) "null" else "***(${value.length})"

    @JvmStatic
    fun toStringOrNull(value: Any?): String? = value?.toString()
}
