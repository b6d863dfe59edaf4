/*
 * Hosts a seek bar and two time labels, and converts between the seek bar's integer position and a
 * progress fraction from 0 to 1 in both directions. User drags go out through ProgressActions as
 * fractions of seekBar.max, and setProgress brings a fraction back onto the bar. Turning
 * placeholders on hides both labels, disables the bar, hides its thumb and pins the bar at zero.
 * The stored fraction is kept during that time, so it reappears when placeholders are turned off.
 * The layout must be inflated in init before the lazily bound views are first touched.
 */
package com.yandex.music.sdk.helper.ui.views.progress

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.view.View
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ru.syreno.zeasn.tv.R
import app.music.util.MusicHelpers
import delegates.ViewBindingDelegate

internal class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Every progress value passed here is a fraction of seekBar.max, not the raw integer position.
     */
    interface ProgressActions {
        fun onProgressChanged(progress: Double)
        fun onTrackingStopped(progress: Double)
        fun onTrackingStarted()
    }

    var actions: ProgressActions? = null
    /**
     * Assigning this restyles the views and reapplies seekProgress, so the bar shows zero or the
     * stored fraction to match.
     */
    var placeholders by PlaceholdersProperty()
    /**
     * Keeps the last fraction even while placeholders force the bar to zero, so it can be restored
     * later.
     */
    private var seekProgress by SeekProgressProperty()

    // Views are looked up on first access; a view of the wrong type is reported with the property name.
    private val seekBar by ViewBindingDelegate<SeekBar> { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_progress_seek_bar) as SeekBar
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val currentTimeView by ViewBindingDelegate<TextView> { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_progress_current_time) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val lengthView by ViewBindingDelegate<TextView> { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_progress_length) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val seekListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // For example, a position of 250 on a max of 1000 is reported as 0.25.
            actions?.onTrackingStopped(seekBar.progress.toDouble() / seekBar.max)
        }
        override fun onStartTrackingTouch(seekBar: SeekBar) = actions?.onTrackingStarted() as Unit? ?: Unit
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Changes made from code, such as through setProgress, are not forwarded, so an
            // incoming update never echoes back as a user action.
            if (fromUser) actions?.onProgressChanged(progress.toDouble() / seekBar.max)
        }
    }

    init {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layoutParams = RelativeLayout.LayoutParams(-1, -2)
        // Inflation has to come first, because the seekBar access on the next line runs
        // findViewById on the inflated children.
        View.inflate(context, R.layout.music_sdk_helper_view_progress, this)
        seekBar.setOnSeekBarChangeListener(seekListener)
    }

    fun setLengthText(length: Long) {
        lengthView.text = MusicHelpers.formatTrackTime(length, resources)
    }

    fun setCurrentTimeText(time: Long) {
        currentTimeView.text = MusicHelpers.formatTrackTime(time, resources)
    }

    fun setProgress(progress: Double) {
        seekProgress = progress
    }

    private inner class SeekProgressProperty : ObservableProperty<Double>(0.0) {
        override fun afterChange(property: KProperty<*>, oldValue: Double, newValue: Double) {
            val view = this@ProgressView
            // toInt truncates, so 0.4567 on a max of 1000 gives 456.7, which becomes 456.
            val progress = if (view.placeholders) 0 else (newValue * view.seekBar.max).toInt()
            view.seekBar.progress = progress
        }
    }

    private inner class PlaceholdersProperty : ObservableProperty<Boolean>(false) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            val view = this@ProgressView
            view.currentTimeView.visibility = if (newValue) View.INVISIBLE else View.VISIBLE
            view.lengthView.visibility = if (!newValue) View.VISIBLE else View.INVISIBLE
            view.seekBar.isEnabled = !newValue
            // mutate() gives this bar its own drawable state, so the alpha change does not reach
            // other thumbs that share the same resource.
            view.seekBar.thumb = view.seekBar.thumb.mutate().apply {
                alpha = when (newValue) {
                    true -> 0
                    else -> 255
                }
            }
            view.seekBar.splitTrack = !newValue
            // This self-assignment fires SeekProgressProperty.afterChange again, which applies the
            // zero or the stored fraction for the new mode.
            view.seekProgress = view.seekProgress
        }
    }

}
