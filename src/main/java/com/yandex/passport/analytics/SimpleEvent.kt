package com.yandex.passport.analytics

/**
 * An analytics key taken as it is, with no group prefix.
 */
class SimpleEvent(eventName: String) : PassportEvents.EventName(eventName)
