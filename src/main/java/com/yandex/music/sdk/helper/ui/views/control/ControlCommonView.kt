/*
 * Binds the playback control row inside the given view and routes its input: previous and next
 * clicks go to the listener, while play/pause and like/dislike are handed to their own
 * controllers. A placeholders flag locks like/dislike, notifies the listener and masks the
 * previous/next enabled state.
 */
package com.yandex.music.sdk.helper.ui.views.control

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import app.ui.buttons.LikeDislikeButtons
import app.ui.buttons.PlayButtonView
import kotlin.properties.ObservableProperty
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import ru.syreno.zeasn.tv.R

class ControlCommonView(view: View) {

    interface Listener {

        fun onPreviousClick()

        fun onNextClick()

        fun onPlaceholdersChanged()
    }

    @JvmField var listener: Listener? = null

    /**
     * Each delegate runs findViewById again on every read, so nothing is cached and a missing or
     * mistyped view fails only when it is first used.
     */
    private val dislikeView by view.withId<ImageButton>(R.id.view_music_sdk_control_dislike)
    private val previousView by view.withId<ImageButton>(R.id.view_music_sdk_control_previous)
    private val playPauseView by view.withId<ImageButton>(R.id.view_music_sdk_control_play_pause)
    /**
     * The nullable type lets a layout without this progress bar yield null instead of failing.
     */
    private val playPauseProgressView by view.withId<ProgressBar?>(R.id.view_music_sdk_control_play_pause_progress)
    private val nextView by view.withId<ImageButton>(R.id.view_music_sdk_control_next)
    private val likeView by view.withId<ImageButton>(R.id.view_music_sdk_control_like)

    @JvmField val playPauseController = PlayButtonView(
        playPauseView,
        playPauseProgressView
    ) { }

    @JvmField val attractiveButtonsController = LikeDislikeButtons(
        likeView,
        dislikeView
    ) { }

    /**
     * afterChange runs on every assignment, even when the value is unchanged, so the listener can
     * fire repeatedly.
     */
    var placeholders: Boolean by object : ObservableProperty<Boolean>(false) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            attractiveButtonsController.locked = newValue
            listener?.onPlaceholdersChanged()
        }
    }

    init {
        previousView.setOnClickListener {
            listener?.onPreviousClick()
        }
        nextView.setOnClickListener {
            listener?.onNextClick()
        }
    }

    /**
     * Placeholders override the requested state, but a later change to placeholders does not
     * update these buttons until this method is called again.
     */
    fun setPreviousNextEnabled(isPreviousEnabled: Boolean, isNextEnabled: Boolean) {
        previousView.isEnabled = isPreviousEnabled && !placeholders
        nextView.isEnabled = isNextEnabled && !placeholders
    }
}

// Looks up a child view by id; a view of the wrong type is reported together with the bound property.
private inline fun <reified T : View?> View.withId(viewId: Int): ReadOnlyProperty<Any?, T> =
    ReadOnlyProperty { _, property ->
        try {
            findViewById<View>(viewId) as T
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
