package inappupdate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import javax.inject.Inject
import ru.syreno.tv.presentation.inappupdate.UpdateLoadingActivity

/**
 * Leads the user through updating the app from inside it. Installing the downloaded package needs
 * the permission to install apps from this source; without it, the system screen that grants it is
 * opened first, and the update goes on once it is granted.
 */
class InAppUpdateFlowManager @Inject constructor() {

    /**
     * Told when the user comes back from the permission screen with the permission granted.
     */
    var resultCallback: (() -> Unit)? = null

    /**
     * Told when the user comes back from the permission screen without granting it.
     */
    var dismissCallback: (() -> Unit)? = null

    /**
     * Opens the permission screen over the activity given to register.
     */
    var launcher: ActivityResultLauncher<Unit>? = null

    /**
     * The counterparts of resultCallback, dismissCallback and launcher for a screen bound with
     * onViewCreated.
     */
    var callback: (() -> Unit)? = null
    var dialog: (() -> Unit)? = null
    var snackbar: ActivityResultLauncher<Unit>? = null

    fun register(
        activity: ComponentActivity,
        resultCallback: (() -> Unit)?,
        dismissCallback: (() -> Unit)?
    ) {
        this.resultCallback = resultCallback
        this.dismissCallback = dismissCallback
        launcher = activity.activityResultRegistry.register(KEY_ACTIVITY, ManageSourcesContract()) {
            onManageSourcesResult(activity, this.resultCallback, this.dismissCallback)
        }
    }

    fun onViewCreated(activity: ComponentActivity, callback: (() -> Unit)?, dialog: (() -> Unit)?) {
        this.callback = callback
        this.dialog = dialog
        snackbar?.unregister()
        snackbar = activity.activityResultRegistry.register(KEY_VIEW, ManageSourcesContract()) {
            onManageSourcesResult(activity, this.callback, this.dialog)
        }
    }

    /**
     * Starts the update: the download screen when apps may be installed from this source, else the
     * permission screen first. Without a registered screen to open it over, nothing happens.
     */
    fun start(context: Context) {
        if (canInstallPackages(context)) {
            context.startActivity(
                Intent(context, UpdateLoadingActivity::class.java).apply {
                    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        } else {
            (launcher ?: snackbar)?.launch(Unit)
        }
    }

    private fun onManageSourcesResult(context: Context, granted: (() -> Unit)?, dismissed: (() -> Unit)?) {
        if (canInstallPackages(context)) {
            granted?.invoke()
            start(context)
        } else {
            dismissed?.invoke()
        }
    }

    private fun canInstallPackages(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()

    /**
     * The system screen where the user allows installing apps from this app.
     */
    private class ManageSourcesContract : ActivityResultContract<Unit, Unit>() {
        override fun createIntent(context: Context, input: Unit): Intent =
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${context.packageName}"))

        override fun parseResult(resultCode: Int, intent: Intent?) = Unit
    }

    private companion object {
        const val KEY_ACTIVITY = "in_app_update_manage_sources"
        const val KEY_VIEW = "in_app_update_manage_sources_view"
    }
}
