/*
 * Downloads an APK into a per-app file, checks it and reports the outcome to shared listeners.
 * startDownload submits a DownloadTask built from this object to the configured executor.
 * downloadSync does the work on a worker thread: it opens the response, streams it to disk through
 * an AtomicFile with periodic progress updates, then checks the archive's package info and
 * signature before showing an install notification. stopDownload sets a volatile flag, interrupts
 * the future and cancels the open call. Dependencies come from one process-wide DownloadComponents
 * instance.
 */
package com.yandex.updater.lib.download

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.AtomicFile
import androidx.annotation.WorkerThread
import androidx.core.app.NotificationManagerCompat
import app.core.VariantHolder
import com.yandex.updater.lib.network.UpdateApi
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.concurrent.Future
import components.DownloadComponents
import components.DownloadListeners
import config.ApkDirectoryProvider
import config.ExecutorProvider
import config.SignatureVerifier
import tj.DownloadResponse
import tasks.DownloadTask

/**
 * showProgress gates only the notification updates; listeners receive progress either way.
 */
internal class ApkDownloader(val context: Context, private val notificationManager: VariantHolder<*>, private val showProgress: Boolean) {

    private val storage: ApkDirectoryProvider

    private val executor: ExecutorProvider

    private val networkClient: UpdateApi

    private val listeners: DownloadListeners

    private val signatureVerifier: SignatureVerifier

    private val mainHandler: Handler

    /**
     * Written by stopDownload on the caller thread and read by downloadSync on the worker; it only
     * prevents a download that has not yet opened its response.
     */
    @Volatile
    private var cancelled: Boolean = false

    /**
     * Kept so stopDownload can interrupt the task and cancel the open call; both this and response
     * are cleared when a download ends.
     */
    private var downloadTask: Future<*>? = null

    private var response: DownloadResponse? = null

    init {
        // Double-checked creation under the class lock, so concurrent constructors share a single
        // DownloadComponents.
        val components = DownloadComponents.instance ?: synchronized(DownloadComponents::class.java) {
            DownloadComponents.instance ?: DownloadComponents(context).also { DownloadComponents.instance = it }
        }
        storage = components.storage
        executor = storage.executorProvider
        networkClient = storage.networkClient
        listeners = components.listeners
        signatureVerifier = storage.signatureVerifier
        mainHandler = Handler(Looper.getMainLooper())
    }

    fun startDownload(url: String, appId: String, callback: () -> Unit) {
        // Reset so a downloader stopped earlier can start again.
        cancelled = false
        downloadTask = executor.executor.submit(DownloadTask(this, url, appId, callback))
    }

    fun stopDownload() {
        cancelled = true
        // cancel(true) interrupts the worker thread if the task is already running.
        downloadTask?.cancel(true)
        downloadTask = null
        response?.call?.cancel()
        response = null
    }

    @WorkerThread
    fun downloadSync(url: String, appId: String) {
        if (cancelled) return
        try {
            val response = networkClient.openDownload(url)
            this.response = response
            val file = copy(response, appId)
            // A rejected file is deleted; isApkValid has already reported the reason through
            // onError.
            if (isApkValid(file)) {
                notificationManager.showInstallNotification(file)
                listeners.apkFile = file
                listeners.notifyListeners { onSuccess() }
            } else {
                file.delete()
            }
        } catch (e: SocketTimeoutException) {
            listeners.notifyListeners { onError("Error downloading apk", e) }
        } catch (e: InterruptedIOException) {
            listeners.notifyListeners { onCancelled() }
        } catch (e: IOException) {
            listeners.notifyListeners { onError("Error downloading apk", e) }
        }
        // Cleared after every caught outcome so a later stopDownload does not act on a finished
        // download.
        downloadTask = null
        response = null
    }

    private fun isApkValid(file: File): Boolean {
        // getPackageArchiveInfo returns null for a file it cannot parse; a thrown
        // NameNotFoundException is treated the same way.
        val info: PackageInfo? = try {
            context.packageManager.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNATURES)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

        if (info == null) {
            listeners.notifyListeners {
                onError("Failed to parse downloaded apk with PackageManager, path = ${file.path}")
            }
            return false
        }

        if (!signatureVerifier.verify(info)) {
            listeners.notifyListeners {
                onError("Downloaded apk signature invalid")
            }
            return false
        }
        return true
    }

    /**
     * Writes through AtomicFile, so the target is replaced only by a complete download; any
     * failure discards the partial write and rethrows to downloadSync.
     */
    private fun copy(download: DownloadResponse, appId: String): File {
        val dir = storage.directoryProvider.directory
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                throw IOException("Can't create dir $dir")
            }
        } else if (!dir.isDirectory) {
            throw IOException("Can't create dir $dir")
        }
        val file = File(dir, "$appId.apk")
        if (file.isDirectory) {
            throw IOException("Can't save file, it is directory $dir")
        }
        // Any earlier APK for this appId is removed before writing.
        file.delete()
        val atomicFile = AtomicFile(file)
        val stream = atomicFile.startWrite()
        stream.use {
            val input = download.inputStream
            try {
                val buffer = ByteArray(8 * 1024)

                var totalDownloadBytes = 0L
                var totalDownloadBytesLastSync = 0L
                var bytes = input.read(buffer)
                while (bytes >= 0) {
                    stream.write(buffer, 0, bytes)
                    totalDownloadBytes += bytes
                    bytes = input.read(buffer)
                    // Каждые 3 МБ напоминаем об уведомлении а также шлем увдомления прогресса
                    if (totalDownloadBytes - totalDownloadBytesLastSync > 3 * 1024 * 1024L) {
                        // Example: contentLength of 10 MiB after 3 MiB + 8 KiB read gives progress
                        // 30; a length of 0, or one smaller than what was read, gives
                        // indeterminate 0.
                        val totalBytes = download.contentLength
                        val indeterminate = totalBytes == 0L || totalBytes < totalDownloadBytes
                        val progress = if (indeterminate) {
                            0
                        } else {
                            (totalDownloadBytes * 100 / totalBytes).toInt()
                        }
                        // Update notification
                        if (showProgress) {
                            notificationManager.createDownloadNotification()
                                .setProgress(100, progress, indeterminate)
                                .build().apply {
                                    NotificationManagerCompat.from(notificationManager.first as Context).notify(1293417, this)
                                }
                        }
                        // Listeners get progress even when showProgress is false.
                        listeners.notifyListeners { onProgress(progress) }

                        totalDownloadBytesLastSync = totalDownloadBytes
                    }
                }
            } catch (t: Throwable) {
                // failWrite deletes the partial data before the exception propagates.
                atomicFile.failWrite(stream)
                throw t
            } finally {
                input.close()
            }
            // The lock lives in the companion, so finishWrite calls from every ApkDownloader
            // instance run one at a time.
            synchronized(lock) {
                atomicFile.finishWrite(stream)
            }
            return file
        }
    }

    companion object {

        /**
         * Process-wide monitor used only around finishWrite.
         */
        private val lock = Any()
    }
}
