/*
 * Bundles the application context and build-property reader with the UI-mode and package managers,
 * which are looked up once when the object is constructed.
 */
package app.device

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import app.android.res.BuildPropertyReader

class DeviceEnvironment(
    val applicationContext: Context,
    val buildProps: BuildPropertyReader
) {
    val uiModeManager: UiModeManager = applicationContext.getSystemService(Context.UI_MODE_SERVICE) as android.app.UiModeManager
    val packageManager: PackageManager = applicationContext.packageManager
}
