/*
 * Placeholder row shown in place of a track: it inflates the placeholder layout into itself and
 * styles the image, title and artist views once, in init. The three view properties are bound
 * lazily, so they can only be read after inflate has added the children; reading imageView,
 * trackView or artistView earlier in init would find no matching view and the binding would fail.
 */
package com.yandex.music.sdk.helper.ui.navigator.views.track

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import app.views.applyOutlineProvider
import delegates.ViewBindingDelegate as ViewBindingProperty
import ru.syreno.zeasn.tv.R
import ui.outline.RoundRectOutlineProvider

internal class NaviTrackPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Views are looked up on first access; a view of the wrong type is reported with the property it was bound to.
    private val imageView by ViewBindingProperty { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_track_image) as ImageView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val trackView by ViewBindingProperty { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_track_title) as View
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val artistView by ViewBindingProperty { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_track_artist_title) as View
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    init {
        // The row spans the parent's width and takes its height from the inflated content.
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Passing this as the root attaches the layout's children directly to this view, which
        // makes the bound ids findable.
        inflate(context, R.layout.music_sdk_helper_view_track_placeholder, this)

        // Clips the image's drawing to its outline, so content cannot spill past the outline's
        // shape.
        imageView.clipToOutline = true

        // A single 2dp round-rect provider is shared by both text bars.
        val roundRect = RoundRectOutlineProvider.withRadiusDp(2)
        trackView.applyOutlineProvider(roundRect)
        artistView.applyOutlineProvider(roundRect)
    }
}
