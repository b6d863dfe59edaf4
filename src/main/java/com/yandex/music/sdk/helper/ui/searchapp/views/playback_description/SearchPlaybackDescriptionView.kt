/*
 * Search-screen playback description: inflates its layout into this RelativeLayout, then reads a
 * header text, a title text and the HQ, repeat and shuffle buttons and hands them to a
 * PlayerControlsView exposed as playbackView. Each child comes from a BindingDelegate whose lambda
 * calls findViewById and wraps a wrong view type in an IllegalStateException. Init runs after the
 * delegate fields are set and inflates before reading any child, and the lookups only succeed with
 * both orders kept.
 */
package com.yandex.music.sdk.helper.ui.searchapp.views.playback_description

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import delegates.ViewBindingDelegate as BindingDelegate
import app.playerui.PlayerControlsView
import ru.syreno.zeasn.tv.R

class SearchPlaybackDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val playbackView: PlayerControlsView

    /**
     * A view of another class under this id fails with an IllegalStateException naming the
     * property; an absent id instead fails on the null cast to the non-null TextView, outside this
     * catch.
     */
    private val headerTextViewBinding = BindingDelegate<TextView> { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_playback_description_header) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val headerTextView: TextView
        get() = headerTextViewBinding.getValue(::headerTextView)

    private val playbackTextViewBinding = BindingDelegate<TextView> { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_playback_description_title) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val playbackTextView: TextView
        get() = playbackTextViewBinding.getValue(::playbackTextView)

    /**
     * The HQ, repeat and shuffle ids must resolve to ImageButton instances in the inflated layout,
     * or the first read of their getter throws.
     */
    private val hqButtonBinding = BindingDelegate<ImageButton> { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_playback_description_hq) as ImageButton
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val hqButton: ImageButton
        get() = hqButtonBinding.getValue(::hqButton)

    private val repeatButtonBinding = BindingDelegate<ImageButton> { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_playback_description_repeat) as ImageButton
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val repeatButton: ImageButton
        get() = repeatButtonBinding.getValue(::repeatButton)

    private val shuffleButtonBinding = BindingDelegate<ImageButton> { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_playback_description_shuffle) as ImageButton
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val shuffleButton: ImageButton
        get() = shuffleButtonBinding.getValue(::shuffleButton)

    init {
        // Unlike the other search views, plain ViewGroup.LayoutParams are set here: full width,
        // with height wrapping the content.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        View.inflate(context, R.layout.music_sdk_helper_view_playback_description, this)
        // All five children are read here, so any bad id or view type fails while this view is
        // being constructed rather than on later use.
        playbackView = PlayerControlsView(
            context,
            headerTextView,
            null,
            playbackTextView,
            hqButton,
            repeatButton,
            shuffleButton,
            0
        )
    }
}
