/*
 * Sends play analytics events through the AppMetrica reporter. Each event carries a user status
 * label worked out from the optional user, along with the content type and the source of the
 * request.
 */
package com.yandex.music.sdk.contentcontrol.analytics

import com.yandex.music.sdk.analytics.AppMetricaEngine
import com.yandex.music.sdk.authorizer.data.User

class ContentEvent {
    companion object {
        /**
         * Maps the user to a label. A valid uid with a subscription gives "premium", a valid uid
         * without one gives "logged_in", and a null user or an invalid uid gives "not_logged_in".
         */
        private fun userStatus(contentEvent: ContentEvent, user: User?): String =
            if (user != null && user.hasValidUid()) {
                if (user.hasSubscription) "premium" else "logged_in"
            } else {
                "not_logged_in"
            }
    }

    fun reportPlay(contentType: String, from: String, user: User?) {
        AppMetricaEngine.reporter.sendEvent("play_call") {
            put("user", userStatus(this@ContentEvent, user))
            put("content_type", contentType)
            put("from", from)
        }
    }

    fun reportPlaySuccess(contentType: String, from: String, user: User?, tracksCount: Int?) {
        AppMetricaEngine.reporter.sendEvent("play_success") {
            put("user", userStatus(this@ContentEvent, user))
            // Unlike reportPlay, the content type goes in through putPath as a key path of
            // "content_type" and the type itself, with the nullable track count as the value.
            putPath(arrayOf("content_type", contentType), tracksCount)
            put("from", from)
        }
    }
}
