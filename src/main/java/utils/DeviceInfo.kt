package utils

import android.content.Context

/** The version code of the app installed on this device, read from the package manager. */
class DeviceInfo(private val context: Context) {
    @Suppress("DEPRECATION")
    val versionCode: Int
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
