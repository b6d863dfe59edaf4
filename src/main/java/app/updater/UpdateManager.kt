package app.updater

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import app.network3.TaskRunnable
import com.yandex.updater.lib.network.UpdateApi
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import qj.DownloadListener

/**
 * Checks the update server for a newer version of an app and starts its apk download; listeners
 * hear of each step on the main thread.
 */
class UpdateManager(val context: Context, val config: Config) {

    val listeners = CopyOnWriteArrayList<DownloadListener>()

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runs the check on the background executor (TaskRunnable kind 15). */
    fun checkForUpdates(request: UpdateRequest) {
        config.executors.background().execute(TaskRunnable(this, request))
    }

    fun notifyListeners(notice: (DownloadListener) -> Unit) {
        mainHandler.post(TaskRunnable(this, notice))
    }

    /**
     * The apk already saved for appId when it holds versionCode, else null. ApkDownloader saves it
     * as <directory>/<appId>.apk.
     */
    fun findExistingDownload(appId: String, versionCode: Int): File? {
        val file = File(config.directory, "$appId.apk")
        if (!file.isFile) return null
        @Suppress("DEPRECATION")
        val info = context.packageManager.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNATURES) ?: return null
        @Suppress("DEPRECATION")
        return file.takeIf { info.versionCode == versionCode }
    }

    class Config(val networkClient: UpdateApi, val serverUrl: String, val directory: File, val executors: Executors)

    interface Executors {
        fun background(): Executor
    }
}
