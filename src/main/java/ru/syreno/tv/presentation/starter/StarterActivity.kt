package ru.syreno.tv.presentation.starter

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import logging.Logger
import ru.syreno.tv.presentation.deeplink.DeepLinkRouterActivity
import utm.UtmParam
import util2.appendUtms
import util2.deepLink

/**
 * Вспомогательная Activity для инициации запуска приложения из стороннего лаунчера. Позволяет указать атрибуцию.
 * Чтобы воспользоваться этой Activity, необходимо написать её определение в манифесте внутри своего лаунчера.
 * Пример:
 *       <activity
 *            android:name="ru.syreno.tv.presentation.starter.StarterActivity"
 *            android:exported="true">
 *            <meta-data
 *                android:name="utm_source"
 *                android:value="ВАШ_КОД_ПРОИСХОЖДЕНИЯ" />
 *            <meta-data
 *                android:name="utm_campaign"
 *                android:value="ВАШ_КОД_КАМПАНИИ" />
 *            <intent-filter>
 *                <action android:name="android.intent.action.MAIN" />
 *                <category android:name="android.intent.category.DEFAULT" />
 *                <category android:name="android.intent.category.LAUNCHER" />
 *            </intent-filter>
 *        </activity>
 */
class StarterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without GET_META_DATA the returned info has no metaData; a null intent component also
        // leads to the finish branch below.
        val activityInfo = intent.component?.let {
            packageManager.getActivityInfo(it, PackageManager.GET_META_DATA)
        }
        if (activityInfo == null) {
            Logger.log("Unable to obtain source activity metadata. Component: %s", intent.component)
            finish()
            return
        }

        val metaData = activityInfo.metaData ?: Bundle()
        // A missing utm_source or utm_campaign entry becomes an empty string rather than being
        // dropped.
        val utms: Array<out UtmParam> = arrayOf(
            UtmParam.RemoteControlParam(metaData.getString("utm_source", "")),
            UtmParam.CampaignParam(metaData.getString("utm_campaign", "")),
        )
        val uri = deepLink("launch").apply { appendUtms(*utms) }.build()
        startActivity(
            Intent(this, DeepLinkRouterActivity::class.java)
                .setData(uri)
                .setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                )
        )
        // Finishing keeps this entry screen out of the back stack.
        finish()
    }
}
