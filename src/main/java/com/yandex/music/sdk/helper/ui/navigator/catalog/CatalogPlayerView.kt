/*
 * Builds the catalog's mini-player bar. It inflates a fixed layout into this RelativeLayout,
 * resolves the cover, like, title, subtitle and transport-control child views, and passes them
 * into a MiniPlayerCommonView, which then drives them. Callers set `actions`, and each assignment
 * is forwarded to that shared view as its listener. The child views are read only in the
 * constructor, after inflation, and the mini-player is released when this view is detached from
 * its window.
 */
package com.yandex.music.sdk.helper.ui.navigator.catalog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import delegates.ViewBindingDelegate as VariantHolder
import com.yandex.music.sdk.helper.ui.navigator.views.miniplayer.MiniPlayerCommonView
import kotlin.properties.Delegates
import ru.syreno.zeasn.tv.R

/**
 * JvmOverloads generates a (Context, AttributeSet?) constructor alongside the full one, which is
 * the form layout inflation calls; attrs has no default, so no Context-only constructor exists.
 */
class CatalogPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, so it is set before any outside caller can reach the `actions` setter or
     * detach this view.
     */
    lateinit var miniPlayerView: MiniPlayerCommonView

    /**
     * Delegates.observable does not run its handler for the initial null, so nothing is pushed at
     * construction. Every later assignment is forwarded, null included: setting actions to a
     * callback and then to null leaves miniPlayerView.listener null.
     */
    var actions: MiniPlayerCommonView.Callbacks? by Delegates.observable<MiniPlayerCommonView.Callbacks?>(null) { _, _, newValue ->
        miniPlayerView.listener = newValue
    }

    // Views are looked up on first access; a view of the wrong type is reported with the property it was bound to.
    private val coverViewHolder = VariantHolder { property ->
        try {
            // A view that exists but has another type throws ClassCastException, which is rethrown
            // with the property named. A missing id makes findViewById return null, and the
            // non-null cast then fails with a null-pointer error, which is not caught here.
            findViewById<View>(R.id.view_navi_catalog_player_image) as ImageView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val coverPlaceholderHolder = VariantHolder { property ->
        try {
            // Placeholders are bound as plain View, so any view type under this id is accepted.
            findViewById<View>(R.id.view_navi_catalog_player_image_placeholder) as View
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val likeContainerHolder = VariantHolder { property ->
        try {
            // Container views are bound as ViewGroup, so the layout must use a ViewGroup subclass
            // for these ids.
            findViewById<View>(R.id.view_navi_catalog_player_like_container) as ViewGroup
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val likeViewHolder = VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_navi_catalog_player_like) as ImageView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val measureTitleViewHolder = VariantHolder { property ->
        try {
            // This TextView is handed to the mini-player separately from the visible title as its
            // last argument.
            findViewById<View>(R.id.view_navi_catalog_title_measure_view) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val titleViewHolder = VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_navi_catalog_player_title) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val titlePlaceholderHolder = VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_navi_catalog_player_title_placeholder) as View
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val subtitleViewHolder = VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_navi_catalog_player_subtitle) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val subtitlePlaceholderHolder = VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_navi_catalog_player_subtitle_placeholder) as View
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val controlsFrameHolder = VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_navi_catalog_player_icons_container) as ViewGroup
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val playPauseButtonHolder = VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_navi_catalog_player_play_pause) as ImageButton
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val playPauseProgressHolder = VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_navi_catalog_player_play_pause_progress) as ProgressBar
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val previousButtonHolder = VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_navi_catalog_player_previous) as ImageButton
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val nextButtonHolder = VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_navi_catalog_player_next) as ImageButton
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    /**
     * Each property is served by the holder above it, and the holder's lambda receives the
     * property so that binding errors can name it.
     */
    private val controlsFrame by controlsFrameHolder
    private val coverPlaceholder by coverPlaceholderHolder
    private val coverView by coverViewHolder
    private val likeContainer by likeContainerHolder
    private val likeView by likeViewHolder
    private val measureTitleView by measureTitleViewHolder
    private val titleView by titleViewHolder
    private val titlePlaceholder by titlePlaceholderHolder
    private val subtitleView by subtitleViewHolder
    private val subtitlePlaceholder by subtitlePlaceholderHolder
    private val playPauseButton by playPauseButtonHolder
    private val playPauseProgress by playPauseProgressHolder
    private val previousButton by previousButtonHolder
    private val nextButton by nextButtonHolder

    init {
        // With this view as root and attached, inflation adds the layout's children to this
        // RelativeLayout and returns this view. It must run before the properties below are read,
        // or findViewById would find nothing.
        val rootView = View.inflate(context, R.layout.music_sdk_helper_view_navi_catalog_player, this)

        // Arguments are passed in the positional order the constructor takes; note that nextButton
        // comes before previousButton.
        miniPlayerView = MiniPlayerCommonView(
            rootView,
            true,
            coverView,
            coverPlaceholder,
            likeContainer,
            likeView,
            titleView,
            titlePlaceholder,
            subtitleView,
            subtitlePlaceholder,
            controlsFrame,
            playPauseButton,
            playPauseProgress,
            nextButton,
            previousButton,
            null,
            measureTitleView
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ties the mini-player's lifetime to window attachment, releasing it after the framework's
        // own detach handling has run.
        miniPlayerView.release()
    }
}
