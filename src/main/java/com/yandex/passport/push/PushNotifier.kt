package com.yandex.passport.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.annotation.WorkerThread
import androidx.core.app.NotificationCompat
import com.yandex.passport.R
import com.yandex.passport.account.AccountConstants
import com.yandex.passport.account.ContextUtils
import com.yandex.passport.account.Logger2
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.accounts.refresh.AccountsSource
import com.yandex.passport.analytics.EventReporter
import com.yandex.passport.hosts.AppIconUtils
import com.yandex.passport.internal.preferences.ExperimentsSchema
import com.yandex.passport.internal.preferences.FrozenExperiments
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.suspicious.SuspiciousEnterActivity

/**
 * Shows notifications for push payloads, but only when the payload's uid matches an account found
 * on the device.
 */
class PushNotifier(
    private val context: Context,
    private val accountsRetriever: AccountsSource,
    private val eventReporter: EventReporter,
    private val experimentsSchema: ExperimentsSchema,
    private val contextUtils: ContextUtils
) {

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @WorkerThread
    fun handlePush(pushPayload: PushPayload) {
        // A push for an unknown uid is dropped without a notification; only web auth pushes report
        // the miss.
        val master = accountsRetriever.bootstrapAndRetrieve().findByUid(pushPayload.uid)
        if (master == null) {
            Logger2.log("Account with uid ${pushPayload.uid} not found")
            if (pushPayload is WebAuthPayload) {
                eventReporter.reportWebAuthPushAccountMissing()
            }
            return
        }

        // Any other payload type passes through without a report or a notification.
        when (pushPayload) {
            is SuspiciousEnterPayload -> {
                eventReporter.reportSuspiciousEnterPush(pushPayload)
                showSuspiciousEnterNotification(pushPayload.timestamp(), pushPayload)
            }
            is WebAuthPayload -> {
                eventReporter.reportWebAuthPush(pushPayload)
                showWebAuthNotification(master, pushPayload)
            }
        }
    }

    /**
     * Timestamps are in milliseconds and become whole seconds, e.g. 1_500 ms gives 1. This value
     * serves as both the notification id and the base of the request codes.
     */
    fun getSeconds(pushPayload: PushPayload): Int {
        return (pushPayload.timestamp() / 1000).toInt()
    }

    fun showSuspiciousEnterNotification(time: Long, pushPayload: SuspiciousEnterPayload) {
        val showIntent = SuspiciousEnterActivity.createIntent(context, pushPayload)
        // While the app is in the foreground the screen is opened directly instead of posting a notification.
        if (AppIconUtils.isInForeground(context)) {
            context.startActivity(showIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }

        // Each push gets two request codes: one for the content intent and one for the action.
        val code = 2 * getSeconds(pushPayload)
        val showPendingIntent = PendingIntent.getActivity(
            context,
            code,
            showIntent,
            PendingIntent.FLAG_ONE_SHOT
        )

        val changePasswordIntent = SuspiciousEnterActivity.createIntent(context, pushPayload)
        // Only the action string tells this intent apart from showIntent, since both are built
        // from the same payload.
        changePasswordIntent.action = "com.yandex.passport.internal.CHANGE_PASSWORD"
        val changePasswordPendingIntent = PendingIntent.getActivity(
            context,
            code + 1,
            changePasswordIntent,
            PendingIntent.FLAG_ONE_SHOT
        )

        val text = context.getString(R.string.passport_push_warn_push_text)
        val ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The package name passed as channel id only matters below O; from O on, setChannelId
        // below replaces it.
        val builder = NotificationCompat.Builder(context, context.packageName)
            .setSmallIcon(R.mipmap.passport_ic_suspicious_enter)
            .setContentTitle(context.getString(R.string.passport_push_warn_push_title))
            .setContentText(text)
            .setAutoCancel(true)
            .setSound(ringtone)
            .setContentIntent(showPendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setWhen(time)

        builder.addAction(
            NotificationCompat.Action(
                0,
                context.getString(R.string.passport_push_toast_change_button),
                changePasswordPendingIntent
            )
        )

        // A channel's importance is fixed once it is created, so the null check only creates it
        // the first time. From O on, this channel, not setPriority, decides how loud the
        // notification is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel("com.yandex.passport") == null) {
                val name = context.getString(R.string.passport_account_type_passport)
                val channel = NotificationChannel("com.yandex.passport", name, NotificationManager.IMPORTANCE_HIGH)
                channel.description = name
                channel.enableLights(true)
                channel.lightColor = Color.RED
                notificationManager.createNotificationChannel(channel)
            }
            builder.setChannelId("com.yandex.passport")
        }
        // Tag plus seconds is the notification's identity, so a second push in the same second
        // replaces the first. cancelNotification relies on the same pair.
        notificationManager.notify(AccountConstants.AccountType.NOTIFICATION_TAG, getSeconds(pushPayload), builder.build())
    }

    /**
     * Must compute the same tag and seconds id as showSuspiciousEnterNotification, or nothing is
     * removed.
     */
    fun cancelNotification(pushPayload: SuspiciousEnterPayload) {
        notificationManager.cancel(AccountConstants.AccountType.NOTIFICATION_TAG, getSeconds(pushPayload))
    }

    /**
     * Unlike the suspicious enter notification, this one has no foreground shortcut and no action
     * button, so only the even request code is used.
     */
    fun showWebAuthNotification(master: MasterAccount, pushPayload: WebAuthPayload) {
        val frozenExperiments =
            FrozenExperiments.factory.create(experimentsSchema, contextUtils, context, PassportTheme.LIGHT)

        val pushAppIntent = DomikActivity.createWebAuthIntent(
            context,
            Uri.parse(pushPayload.webAuthUrl()),
            master,
            frozenExperiments,
            pushPayload.requireWebAuth() == true
        )

        val code = 2 * getSeconds(pushPayload)
        val showPendingIntent = PendingIntent.getActivity(
            context,
            code,
            pushAppIntent,
            PendingIntent.FLAG_ONE_SHOT
        )
        val ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(context, context.packageName)
            .setSmallIcon(R.mipmap.passport_ic_suspicious_enter)
            .setContentTitle(pushPayload.title())
            .setContentText(pushPayload.body())
            .setAutoCancel(true)
            .setSound(ringtone)
            .setContentIntent(showPendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(NotificationCompat.BigTextStyle().bigText(pushPayload.body()))
            .setWhen(pushPayload.timestamp())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.getNotificationChannel("com.yandex.passport") == null) {
                val name = context.getString(R.string.passport_account_type_passport)
                val channel = NotificationChannel("com.yandex.passport", name, NotificationManager.IMPORTANCE_HIGH)
                channel.description = name
                channel.enableLights(true)
                channel.lightColor = Color.RED
                notificationManager.createNotificationChannel(channel)
            }
            builder.setChannelId("com.yandex.passport")
        }
        // Uses the same tag and id scheme as the suspicious enter notification, so the two kinds
        // replace each other when their pushes fall in the same second.
        notificationManager.notify(AccountConstants.AccountType.NOTIFICATION_TAG, getSeconds(pushPayload), builder.build())
    }
}
