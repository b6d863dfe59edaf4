/*
 * Serves images to other processes as PNG data streamed through a pipe instead of a stored file.
 * buildUri packs a path and target size into a content URI, and openFile unpacks it and creates a
 * pipe. openFile gives imageLoader a PipeImageTarget wrapping the pipe's write end together with
 * the path, then returns the read end at once. The target compresses a drawn bitmap on a pooled
 * thread and closes the write end afterwards, which ends the reader's stream. Every other provider
 * operation throws.
 */
package com.yandex.music.sdk.helper.images

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import com.yandex.music.sdk.helper.foreground.core.UnsupportedUriErrors
import com.yandex.music.sdk.utils.tasks.runOnMain
import video.FrameSinkListener
import video.FrameSink
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Closeable
import java.io.OutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class ImageProvider : ContentProvider() {
    /**
     * Must be assigned before the first openFile, or the lateinit access throws.
     */
    lateinit var imageLoader: FrameSinkListener

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Reports the requested size and owns one pipe's write end; the reader only sees end of stream
     * once this stream is closed.
     */
    private inner class PipeImageTarget(private val stream: OutputStream, private val width: Int, private val height: Int) : FrameSink {
        override fun getWidth() = width

        override fun getHeight() = height

        override fun show() {}

        @Volatile
        private var drawScheduled = false

        override fun draw(bitmap: Bitmap) {
            // Writes the bitmap into the pipe off the calling thread
            drawScheduled = true
            executor.execute {
                try {
                    // PNG ignores the quality value; writing into a full pipe can block, which is
                    // why this runs on the executor.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                } finally {
                    // In finally so the reader still gets end of stream when compression throws.
                    stream.closeQuietly()
                }
            }
        }

        override fun release() {
            // A scheduled draw closes the stream itself once the image is written.
            if (!drawScheduled) stream.closeQuietly()
        }

        override fun clear() {
            stream.closeQuietly()
        }
    }

    override fun onCreate(): Boolean {
        instance = this
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        throw UnsupportedUriErrors.createUnsupportedOperation(uri, "uri")
    }

    override fun getType(uri: Uri): String? {
        throw UnsupportedUriErrors.createUnsupportedOperation(uri, "uri")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedUriErrors.createUnsupportedOperation(uri, "uri")
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedUriErrors.createUnsupportedOperation(uri, "uri")
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedUriErrors.createUnsupportedOperation(uri, "uri")
    }

    override fun openFile(uri: Uri, mode: String, signal: CancellationSignal?): ParcelFileDescriptor? {
        // Values come from buildUri; a missing key fails the !! and a non-numeric size throws
        // NumberFormatException, neither becoming FileNotFoundException.
        val path = uri.getQueryParameter(KEY_PATH)!!
        val width = uri.getQueryParameter(KEY_WIDTH)!!.toInt()
        val height = uri.getQueryParameter(KEY_HEIGHT)!!.toInt()
        return try {
            // The image is written into the pipe's write end, the caller reads the other end
            val pipe = ParcelFileDescriptor.createPipe()
            // AutoCloseOutputStream closes pipe[1] along with the stream, so closing the target's
            // stream releases the descriptor.
            runOnMain { imageLoader.onSinkFailed(PipeImageTarget(ParcelFileDescriptor.AutoCloseOutputStream(pipe[1]), width, height), path) }
            pipe[0]
        } catch (ioe: IOException) {
            xz.a_2.a.f(ioe, "Exception while open file: $path from provider")
            throw FileNotFoundException("Can't open file: $path")
        }
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        throw UnsupportedOperationException()
    }

    companion object {
        @JvmStatic
        lateinit var targetPackageName: String

        var instance: ImageProvider? = null
            private set

        @JvmStatic
        fun buildUri(path: String, width: Int, height: Int): Uri {
            val builder = Uri.Builder()
                .scheme("content")
                .authority("com.yandex.music.sdk.helper.images.$targetPackageName.ImageProvider")
            return builder
                .appendQueryParameter(KEY_PATH, path)
                .appendQueryParameter(KEY_WIDTH, width.toString())
                .appendQueryParameter(KEY_HEIGHT, height.toString())
                .build()
        }
    }
}

/**
 * Swallows only IOException; anything else thrown by close propagates.
 */
private fun Closeable.closeQuietly() {
    try {
        close()
    } catch (ignored: IOException) {
    }
}

/**
 * Keys shared by buildUri and openFile; renaming one side alone breaks the lookup.
 */
private const val KEY_PATH = "path"

private const val KEY_WIDTH = "width"

private const val KEY_HEIGHT = "height"
