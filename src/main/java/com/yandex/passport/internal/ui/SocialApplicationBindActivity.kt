package com.yandex.passport.internal.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.yandex.passport.account.SocialApplicationBindProperties
import com.yandex.passport.account.Uid
import com.yandex.passport.analytics.AppAnalyticsTracker
import com.yandex.passport.analytics.PassportEvents.SocialApplicationBindEvent
import com.yandex.passport.internal.di.DaggerWrapper

/**
 * Binds the host's social application to an account. The permission answer comes back through
 * [m] and the binding of an account through [n]; both end the screen with its result.
 */
class SocialApplicationBindActivity : Activity() {

    lateinit var properties: SocialApplicationBindProperties

    lateinit var tracker: AppAnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker = DaggerWrapper.getPassportProcessGlobalComponent().appAnalyticsTracker
        properties = SocialApplicationBindProperties.fromBundle(intent.extras ?: Bundle())
        if (savedInstanceState == null) {
            tracker.trackEvent(
                SocialApplicationBindEvent.start,
                mapOf("application_name" to properties.applicationName, "client_id" to properties.clientId)
            )
        }
    }

    override fun onBackPressed() {
        tracker.trackEvent(SocialApplicationBindEvent.cancelled, emptyMap())
        super.onBackPressed()
    }

    companion object {

        /**
         * The user's answer to the permission request. A declined request cancels the screen.
         */
        @JvmStatic
        fun m(activity: SocialApplicationBindActivity, accepted: Boolean?) {
            if (accepted == true) {
                activity.tracker.trackEvent(SocialApplicationBindEvent.permissionAccepted, emptyMap())
            } else {
                activity.tracker.trackEvent(SocialApplicationBindEvent.permissionDeclined, emptyMap())
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }

        /**
         * The end of the binding for the account with this uid: without an error the uid is the
         * screen's result.
         */
        @JvmStatic
        fun n(activity: SocialApplicationBindActivity, uid: Uid, error: Throwable?) {
            if (error == null) {
                activity.tracker.trackEvent(SocialApplicationBindEvent.result, mapOf("uid" to uid.value.toString()))
                activity.setResult(Activity.RESULT_OK, Intent().putExtras(uid.toBundle()))
            } else {
                activity.tracker.trackEvent(SocialApplicationBindEvent.error, mapOf("error" to Log.getStackTraceString(error)))
                activity.setResult(Activity.RESULT_CANCELED)
            }
            activity.finish()
        }
    }
}
