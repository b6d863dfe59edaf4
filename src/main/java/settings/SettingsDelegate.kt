/*
 * Keeps one value tagged with a numeric type chosen by the constructor that ran. Each method casts
 * value back to the kind it expects, so calling a method meant for another type throws
 * ClassCastException. As a loader, it merges an array of loaders by taking minimums and drives
 * them in rounds. As an event logger, it forwards events to a measurement runtime's scheduler.
 */
package settings

import ui.adapter.ItemViewDelegate
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import com.google.android.exoplayer2.source.SequenceableLoader
import com.google.android.gms.measurement.internal.l_2
import com.google.firebase.crashlytics.internal.common.CommonUtils
import measurement.EventLogger
import measurement.LogEventTask
import measurement.MeasurementRuntime
import org.json.JSONObject
import storage.FileStore
import viewmodel.ViewHolderModel
import java.io.File
import java.io.FileInputStream
import java.util.Collections

/**
 * Holds a single [value] whose meaning depends on [type]: loaders, measurement objects,
 * a settings context, a web view, a string, item view delegates or a listener set.
 */
class SettingsDelegate : SequenceableLoader, EventLogger {

    @JvmField
    val type: Int

    @JvmField
    val value: Any

    constructor(monitor: l_2) {
        type = 3
        value = monitor
    }

    constructor(runtime: MeasurementRuntime) {
        type = 4
        value = runtime
    }

    constructor(webView: WebView) {
        type = 6
        value = webView
    }

    /**
     * Delegates get view types 0, 1, 2 and so on in list order. Each pass starts at the map size,
     * which is the next unused key because the keys so far run consecutively from 0.
     */
    constructor(delegates: List<ItemViewDelegate<List<ViewHolderModel>>>) {
        type = 8
        val delegateMap = HashMap<Int, ItemViewDelegate<List<ViewHolderModel>>>()
        value = delegateMap
        for (delegate in delegates) {
            // Take the first free view type starting from the current number of delegates
            var nextViewType = delegateMap.size
            while (delegateMap[nextViewType] != null) {
                nextViewType++
            }
            if (delegateMap[nextViewType] != null) {
                throw IllegalArgumentException("An AdapterDelegate is already registered for the viewType = $nextViewType")
            }
            delegateMap[nextViewType] = delegate
        }
    }

    constructor(text: String) {
        type = 7
        value = text
    }

    constructor(loaders: Array<SequenceableLoader>) {
        type = 1
        value = loaders
    }

    /**
     * Type 2 gets a HashMap and every other number gets a HashSet, which is what getListeners
     * expects.
     */
    constructor(type: Int) {
        this.type = type
        value = if (type != 2) HashSet<Any>() else HashMap<Any, Any>()
    }

    constructor(context: Context) {
        type = 5
        value = context
    }

    /**
     * A null or empty appId never schedules anything and only reports through the runtime's
     * monitor when that monitor is non-null. Otherwise, a LogEventTask with this, appId and params
     * is posted to the runtime's scheduler.
     */
    override fun logEvent(appId: String?, name: String?, params: Bundle?) {
        if (TextUtils.isEmpty(appId)) {
            val monitor = (value as MeasurementRuntime).monitor
            if (monitor != null) {
                monitor.b().f.b("AppId not known when logging event", "_err")
            }
            return
        }
        (value as MeasurementRuntime).scheduler().post(LogEventTask(this, appId, params))
    }

    /**
     * Returns the minimum of the loaders' b() values, skipping Long.MIN_VALUE. For example, 500,
     * MIN_VALUE and 200 give 200, while an empty array or all MIN_VALUE gives MIN_VALUE. h()
     * follows the same rule.
     */
    override fun b(): Long {
        val loaders = value as Array<SequenceableLoader>
        var min = Long.MAX_VALUE
        for (loader in loaders) {
            val loaderPosition = loader.b()
            if (loaderPosition != Long.MIN_VALUE) {
                min = Math.min(min, loaderPosition)
            }
        }
        return if (min == Long.MAX_VALUE) Long.MIN_VALUE else min
    }

    @Suppress("UNCHECKED_CAST")
    fun getDelegate(viewType: Int): ItemViewDelegate<List<ViewHolderModel>> {
        val delegate = (value as HashMap<*, *>)[viewType]
            ?: throw IllegalArgumentException("No delegate found for viewType: $viewType.")
        return delegate as ItemViewDelegate<List<ViewHolderModel>>
    }

    override fun isLoading(): Boolean {
        val loaders = value as Array<SequenceableLoader>
        for (loader in loaders) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * Works in rounds. Each round recomputes the minimum through b() and returns the progress so
     * far once that minimum is MIN_VALUE. Otherwise, it advances loaders whose b() equals the
     * minimum or is at or before positionUs. Rounds repeat while any loader returned true.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        var madeProgressThisIteration: Boolean
        do {
            val nextLoadPosition = b()
            if (nextLoadPosition == Long.MIN_VALUE) {
                return madeProgress
            }
            val loaders = value as Array<SequenceableLoader>
            madeProgressThisIteration = false
            for (loader in loaders) {
                val loaderPosition = loader.b()
                if (loaderPosition == nextLoadPosition || (loaderPosition != Long.MIN_VALUE && loaderPosition <= positionUs)) {
                    // The infix or evaluates both sides, so every matching loader is called even
                    // after an earlier one returned true.
                    madeProgressThisIteration = madeProgressThisIteration or loader.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration
        } while (madeProgressThisIteration)
        return madeProgress
    }

    override fun h(): Long {
        val loaders = value as Array<SequenceableLoader>
        var min = Long.MAX_VALUE
        for (loader in loaders) {
            val loaderPosition = loader.h()
            if (loaderPosition != Long.MIN_VALUE) {
                min = Math.min(min, loaderPosition)
            }
        }
        return if (min == Long.MAX_VALUE) Long.MIN_VALUE else min
    }

    override fun reevaluateBuffer(positionUs: Long) {
        val loaders = value as Array<SequenceableLoader>
        for (loader in loaders) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getListeners(): Set<Listener> {
        // Locks on the set itself. The returned read-only view is backed by that set, so later
        // changes show through it.
        synchronized(value as Set<*>) {
            return Collections.unmodifiableSet(value as Set<Listener>)
        }
    }

    fun getSettingsFile(): File = File(FileStore(value as Context, 1).getFilesDir(), "com.crashlytics.settings.json")

    /**
     * Returns null when the file is missing, or when opening or parsing throws (that error is
     * logged). Otherwise, it returns JSON parsed from what CommonUtils.n gives for the stream.
     */
    fun loadCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fileInputStream: FileInputStream? = null
        try {
            try {
                val settingsFile = getSettingsFile()
                if (!settingsFile.exists()) {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                    }
                    return null
                }
                fileInputStream = FileInputStream(settingsFile)
                return JSONObject(CommonUtils.n(fileInputStream))
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            }
            return null
        } finally {
            CommonUtils.a(fileInputStream, "Error while closing settings cache file.")
        }
    }

    /**
     * Needs a type-3 instance. Returns true only when value's h() is true and DEBUG logging is
     * loggable for the tag from b().y().
     */
    fun isLoggingEnabled(): Boolean =
        (value as l_2).h() && Log.isLoggable((value as l_2).b().y(), Log.DEBUG)

    override fun toString(): String = when (type) {
        7 -> value as String
        else -> super.toString()
    }

    companion object {
        @Volatile
        @JvmField
        var instance: SettingsDelegate? = null
    }
}
