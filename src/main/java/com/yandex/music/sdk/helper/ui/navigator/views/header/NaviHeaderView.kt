/*
 * A RelativeLayout header that inflates its own layout, finds the track and artist titles, a
 * preview badge and two optional placeholder views, and hands the titles and badge to a
 * HeaderCommonView. Setting placeholders swaps the title texts for rounded placeholder blocks and
 * passes the same flag to the common view.
 */
package com.yandex.music.sdk.helper.ui.navigator.views.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import delegates.ViewBindingDelegate as BindingProperty
import app.views.applyOutlineProvider
import header.HeaderClickHandler
import header.HeaderCommonView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ui.outline.RoundRectOutlineProvider
import ru.syreno.zeasn.tv.R

class NaviHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * A view of the wrong type under this id is rethrown as an IllegalStateException naming the
     * property, with the cast failure kept as the cause.
     */
    private val trackTitleView: TextView by BindingProperty { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_header_track_title) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    /**
     * Nullable and not cast, so a layout may leave out this id; every use below goes through ?.
     * and skips a missing view.
     */
    private val trackPlaceholder: View? by BindingProperty { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_header_track_placeholder)
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val artistTitleView: TextView by BindingProperty { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_header_artist_title) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val artistPlaceholder: View? by BindingProperty { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_header_artist_placeholder)
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val previewBadge: View by BindingProperty { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_header_preview_badge) as View
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    /**
     * Starts false, and each assignment runs PlaceholdersObserver.afterChange, even when the new
     * value equals the old one.
     */
    var placeholders by PlaceholdersObserver(false, this)

    val headerView: HeaderCommonView

    init {
        layoutParams = RelativeLayout.LayoutParams(-1, -2)
        // The layout is attached to this view, and the lookups that follow search only its
        // children, so this call must run before any binding is read.
        inflate(context, R.layout.music_sdk_helper_view_navi_header, this)
        headerView = HeaderCommonView(
            context,
            null,
            trackTitleView,
            artistTitleView,
            previewBadge,
            true,
            false,
            17, 0
        )
        headerView.clickListener = HeaderClickHandler()
        // One provider with a 2 dp corner radius is shared by both placeholders.
        val placeholdersOutline = RoundRectOutlineProvider.withRadiusDp(2)
        trackPlaceholder?.applyOutlineProvider(placeholdersOutline)
        artistPlaceholder?.applyOutlineProvider(placeholdersOutline)
    }

    private class PlaceholdersObserver(
        initialValue: Boolean,
        private val view: NaviHeaderView
    ) : ObservableProperty<Boolean>(initialValue) {

        /**
         * Titles and placeholders always take opposite visibility: true hides both titles and
         * shows the placeholders that exist, and false does the reverse.
         */
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            with(view) {
                headerView.setPlaceholders(newValue)
                trackTitleView.isVisible = !newValue
                trackPlaceholder?.isVisible = newValue
                artistTitleView.isVisible = !newValue
                artistPlaceholder?.isVisible = newValue
            }
        }
    }
}
