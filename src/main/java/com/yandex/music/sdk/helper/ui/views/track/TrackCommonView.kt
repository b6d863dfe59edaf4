/*
 * Binds the views of one track row found under root, and gives a clear error when a view with the
 * expected id has the wrong type. Construction sets the row height and background, attaches a
 * click listener to root, and clips the cover image to its outline. Cover images go through
 * trackImageController, which targets imageView at imageSize and shows a lazily built placeholder
 * made of a theme background colour under a theme placeholder icon. The listener is a settable
 * field whose interface declares title, like and cover click callbacks.
 */
package com.yandex.music.sdk.helper.ui.views.track

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import delegates.ViewBindingDelegate as VariantHolder
import app.ui.player.PlaceholderImageTarget
import theme.resolveAttrData
import theme.resolveAttrResourceId
import com.google.android.exoplayer2.ui.n_2
import ru.syreno.zeasn.tv.R
import video.FrameSink

class TrackCommonView(
    val root: View,
    val isCompact: Boolean
) {

    /**
     * The lookup casts the view found by id; a ClassCastException is rethrown as
     * IllegalStateException naming the property, with the original exception as cause.
     */
    val imageViewDelegate = VariantHolder { property ->
        try {
            root.findViewById<View>(R.id.view_music_sdk_track_image) as ImageView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    val imageView by imageViewDelegate

    val playingViewDelegate = VariantHolder { property ->
        try {
            root.findViewById<View>(R.id.view_music_sdk_track_playing) as PlayingIndicator
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    val playingView by playingViewDelegate

    val titleViewDelegate = VariantHolder { property ->
        try {
            root.findViewById<View>(R.id.view_music_sdk_track_title) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    val titleView by titleViewDelegate

    val artistTitleViewDelegate = VariantHolder { property ->
        try {
            root.findViewById<View>(R.id.view_music_sdk_track_artist_title) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    val artistTitleView by artistTitleViewDelegate

    val likeViewDelegate = VariantHolder { property ->
        try {
            root.findViewById<View>(R.id.view_music_sdk_track_like) as ImageButton
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    val likeView by likeViewDelegate

    /**
     * Passed to PlaceholderImageTarget as the pixel size for cover images.
     */
    val imageSize = root.context.resources.getDimensionPixelSize(R.dimen.music_sdk_helper_track_image_size)

    /**
     * Built only on first use: a colour layer from the background theme attribute sits under the
     * drawable resolved from the placeholder theme attribute.
     */
    val placeholderDrawable = lazy {
        LayerDrawable(
            arrayOf<Drawable?>(
                ColorDrawable(root.context.resolveAttrData(R.attr.music_sdk_helper_track_background)),
                ContextCompat.getDrawable(
                    root.context,
                    root.context.resolveAttrResourceId(R.attr.music_sdk_helper_track_placeholder)
                )
            )
        )
    }

    var listener: Listener? = null

    interface Listener {
        fun onTitleClick()
        fun onLikeClick()
        fun onCoverClick()
    }

    init {
        root.run {
            val height = context.resources.getDimensionPixelSize(R.dimen.music_sdk_helper_item_height)
            // The height is set only when root already has layout params; without them the row
            // keeps its size.
            layoutParams?.let { layoutParams = it.apply { this.height = height } }
        }
        root.setBackgroundResource(R.drawable.music_sdk_helper_background_track)
        root.setOnClickListener(n_2(this))

        // The cover image is clipped to its view's outline.
        imageView.clipToOutline = true
    }

    /**
     * Both lambdas return the same lazily built layered drawable, so it is created at most once
     * per view.
     */
    val trackImageController: FrameSink = PlaceholderImageTarget(
        imageView,
        imageSize,
        true,
        { placeholderDrawable.value },
        { placeholderDrawable.value }
    )
}
