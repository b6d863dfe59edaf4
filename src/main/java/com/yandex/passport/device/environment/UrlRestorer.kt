package com.yandex.passport.device.environment

import android.content.Context
import android.net.Uri
import com.yandex.passport.account.sync.ConfigHolder
import com.yandex.passport.analytics.DeviceInfoProvider

/**
 * Gives a page of the sign-in server the address to return to, with what the server knows this
 * application and device by: the account, the application's id and package, the platform, the
 * device id and the language.
 */
class UrlRestorer(
    val context: Context,
    val deviceIdProvider: DeviceInfoProvider,
    val configHolder: ConfigHolder
) {

    fun restore(uid: Long, url: String): Uri = Uri.parse(url).buildUpon()
        .appendQueryParameter("uid", uid.toString())
        .appendQueryParameter("app_id", AppIdSupplier(this).invoke())
        .appendQueryParameter("app_package", PackageNameSupplier(this).invoke())
        .appendQueryParameter("app_platform", PlatformNameProvider.invoke())
        .appendQueryParameter("device_id", DeviceIdSupplier(this).invoke())
        .appendQueryParameter("lang", ConfigLanguageSupplier(this).invoke())
        .build()
}
