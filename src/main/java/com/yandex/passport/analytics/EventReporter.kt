package com.yandex.passport.analytics

/**
 * Reports the sign-in flow's events through the SDK's [AppAnalyticsTracker].
 */
class EventReporter(private val tracker: AppAnalyticsTracker) {

    fun reportWebError(event: PassportEvents.ErrorEvent, url: String?) {
        tracker.trackEvent(event, mapOf("uri" to url))
    }

    fun reportAnnouncementSent(announcement: com.yandex.passport.accounts.announce.Announcement) {
        tracker.trackEvent(
            PassportEvents.CoreEvent.announcementSent,
            mapOf("reason" to announcement.reason, "sender" to announcement.sender)
        )
    }

    class Formatter {
        /**
         * The provider code as analytics shows it; providers that are not social networks (the
         * mail ones) are marked as such.
         */
        fun formatProvider(providerCode: String?, isNotSocial: Boolean): String =
            if (isNotSocial) "mail.$providerCode" else providerCode.toString()
    }

    companion object {
        @JvmField
        val formatter = Formatter()
    }
}
