/*
 * Navigator track row: it inflates the track layout into itself, wraps it in a TrackCommonView
 * exposed as trackView, and widens the tap area of the like button. The widening needs the like
 * button's real bounds, so it waits for layout through doOnLaidOut. The returned listener is kept
 * in layoutChangeListener, whose delegate removes the previous listener from this view on each
 * reassignment, and onDetachedFromWindow sets it to null to detach it.
 */
package com.yandex.music.sdk.helper.ui.navigator.views.track

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import app.android.res.dpToPx
import delegates.ViewBindingDelegate as ViewBindingProperty
import com.yandex.music.sdk.helper.ui.views.track.TrackCommonView
import com.yandex.music.sdk.helper.utils.listeners.doOnLaidOut
import ru.syreno.zeasn.tv.R
import ui.touch.TouchTarget

internal class NaviTrackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val trackView: TrackCommonView

    private val likeView by ViewBindingProperty { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_track_like) as ImageButton
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    /**
     * Holds at most one layout listener; assigning a new value or null removes the old one from
     * this view.
     */
    private var layoutChangeListener by LayoutChangeListenerDelegate(this)

    init {
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // With this view as the attached root, inflate returns this view, so TrackCommonView works
        // over the whole row.
        trackView = TrackCommonView(inflate(context, R.layout.music_sdk_helper_view_track, this), true)

        if (resources.getBoolean(R.bool.music_sdk_helper_orientation_portrait)) {
            // Only in portrait is the right padding replaced with 4dp converted to pixels; the
            // other three paddings are kept.
            setPadding(paddingLeft, paddingTop, context.dpToPx(4f), paddingBottom)
        }

        // Enlarges the touch area of the like button once the layout is known.
        layoutChangeListener = doOnLaidOut {
            // The delegate is set on this parent, so touches in the enlarged area around likeView
            // are routed to the button; 80dp is converted to pixels first.
            touchDelegate = ui.touch.TouchTarget.create(likeView, context.dpToPx(80f), 8192)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Assigning null triggers the delegate's afterChange, which removes any listener still
        // registered on this view.
        layoutChangeListener = null
    }
}
