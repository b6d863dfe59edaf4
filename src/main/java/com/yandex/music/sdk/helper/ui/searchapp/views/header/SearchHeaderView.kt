/*
 * Search-screen header: inflates the header layout into a full-width, wrap-height RelativeLayout,
 * then reads its image, track title, artist title and preview badge children and passes them to a
 * HeaderCommonView exposed as headerView. Each child is fetched through a BindingDelegate whose
 * lambda runs findViewById and turns a wrong view type into an IllegalStateException. The
 * delegates are declared above init, so they are already set when init reads the children, and
 * inflation must come before those reads.
 */
package com.yandex.music.sdk.helper.ui.searchapp.views.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import delegates.ViewBindingDelegate as BindingDelegate
import header.HeaderClickHandler
import header.HeaderCommonView
import ru.syreno.zeasn.tv.R

class SearchHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val headerView: HeaderCommonView

    /**
     * A view of the wrong class under this id becomes an IllegalStateException that names the
     * property; a missing id is not caught here, since casting null to the non-null ImageView
     * throws a null-pointer error instead.
     */
    private val imageViewBinding = BindingDelegate<ImageView> { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_header_image) as ImageView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    /**
     * Each read goes through the delegate's getValue with this property's reference, which the
     * lookup lambda receives for its error message.
     */
    private val imageView: ImageView
        get() = imageViewBinding.getValue(::imageView)

    private val trackTitleViewBinding = BindingDelegate<TextView> { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_header_track_title) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val trackTitleView: TextView
        get() = trackTitleViewBinding.getValue(::trackTitleView)

    private val artistTitleViewBinding = BindingDelegate<TextView> { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_header_artist_title) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val artistTitleView: TextView
        get() = artistTitleViewBinding.getValue(::artistTitleView)

    private val previewBadgeBinding = BindingDelegate<View> { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_header_preview_badge) as View
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val previewBadge: View
        get() = previewBadgeBinding.getValue(::previewBadge)

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        View.inflate(context, R.layout.music_sdk_helper_view_header, this)
        // All four children are read here, so a bad id or view type fails while this view is being
        // constructed rather than later.
        headerView = HeaderCommonView(
            context,
            imageView,
            trackTitleView,
            artistTitleView,
            previewBadge,
            true, false, 0, 0
        )
        headerView.clickListener = HeaderClickHandler()
    }
}
