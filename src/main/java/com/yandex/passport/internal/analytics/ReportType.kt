package com.yandex.passport.internal.analytics

/**
 * The way a flow goes on, sent with the events that follow once it is set.
 */
enum class ReportType(val value: String) {
    social("social")
}
