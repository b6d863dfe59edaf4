package components

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The listeners of the apk download; each notice reaches all of them in the order they were added.
 */
class DownloadListeners {

    val listeners = CopyOnWriteArrayList<Listener>()

    /**
     * The verified apk of the last finished download, which launchUpdate hands to the installer.
     */
    @Volatile
    var apkFile: File? = null

    fun notifyListeners(notice: Listener.() -> Unit) {
        listeners.forEach { it.notice() }
    }

    /**
     * Starts the installer for the downloaded apk with its result returned to the activity under
     * requestCode; false while no apk has been downloaded.
     */
    fun launchUpdate(activity: Activity, requestCode: Int, options: Bundle?): Boolean {
        val file = apkFile ?: return false
        val intent = Intent("android.intent.action.INSTALL_PACKAGE")
            .setData(FileProvider.getUriForFile(activity, activity.packageName + ".ApkFileProvider", file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true)
            .putExtra("android.intent.extra.RETURN_RESULT", true)
        activity.startActivityForResult(intent, requestCode, options)
        return true
    }

    interface Listener {
        fun onSuccess()

        fun onError(message: String, error: Throwable? = null)

        fun onCancelled()

        fun onProgress(progress: Int)
    }
}
