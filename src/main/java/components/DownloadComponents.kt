package components

import android.content.Context
import config.ApkDirectoryProvider

/**
 * The apk download's shared objects, created once per process: where and how it downloads, and
 * who hears of it.
 */
class DownloadComponents(context: Context) {

    val storage = ApkDirectoryProvider(context.applicationContext ?: context)

    val listeners = DownloadListeners()

    companion object {
        @JvmField @Volatile
        var instance: DownloadComponents? = null
    }
}
