/*
 * Implements a compact player bar as a RelativeLayout that inflates its own layout under a
 * theme-wrapped context. It keeps references to the cover, title, subtitle, next button and
 * progress bar. Callers drive the bar through setters for progress, next availability and theme,
 * and through imageLoaderTarget, which draws cover images with a layered placeholder. setTheme
 * switches the wrapper's theme and rebuilds every child view. Because inflateLayout reassigns all
 * lateinit fields, references to earlier children are stale after a theme change.
 */
package com.yandex.music.sdk.helper.ui.searchapp.miniplayer

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.player.PlaceholderImageTarget
import app.ui.player.ThemeExtKt.getThemeStyleRes
import app.ui.player.ThemeExtKt.resolveAttrData
import app.ui.player.ThemeExtKt.resolveAttrResourceId
import app.ui.player.wrapWithTheme
import utils.clamp
import com.google.android.exoplayer2.ui.n_2
import com.google.android.exoplayer2.ui.p_2
import com.yandex.music.sdk.helper.api.ui.MusicUiTheme
import miniplayer.MiniPlayerViewListener
import ru.syreno.zeasn.tv.R
import ui.outline.RoundRectOutlineProvider
import video.FrameSink

internal class SearchAppMiniPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue
) : RelativeLayout(context.wrapWithTheme(), attrs, defStyleAttr) {

    /**
     * Pixel size passed to the image target when loading covers.
     */
    val imageSize = resources
        .getDimensionPixelSize(R.dimen.music_sdk_helper_searchapp_miniplayer_image_size)

    lateinit var coverView: ImageView
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var nextButton: ImageButton
    lateinit var progressBar: ProgressBar
    /**
     * Reassigned on every inflate, so callers should read it again after setTheme.
     */
    lateinit var imageLoaderTarget: FrameSink
        private set

    private val themeWrapper: ContextThemeWrapper

    var miniPlayerViewListener: MiniPlayerViewListener? = null

    /**
     * Built once on first use, so it keeps the background colour and placeholder resolved from the
     * theme active at that moment.
     */
    private val placeholderDrawable: Drawable by lazy {
        LayerDrawable(
            arrayOf(
                ColorDrawable(
                    resolveAttrData(
                        this.context,
                        R.attr.music_sdk_helper_track_background
                    )
                ),
                ContextCompat.getDrawable(
                    this.context,
                    resolveAttrResourceId(
                        this.context,
                        R.attr.music_sdk_helper_track_placeholder
                    )
                )
            )
        )
    }

    init {
        // Relies on wrapWithTheme yielding a ContextThemeWrapper. Otherwise construction throws
        // ClassCastException.
        themeWrapper = this.context as ContextThemeWrapper
        inflateLayout()
        setOnClickListener(p_2(this))
    }

    private fun inflateLayout() {
        View.inflate(context, R.layout.music_sdk_helper_view_searchapp_mini_player, this)
        background = context.getDrawable(R.drawable.music_sdk_helper_background_searchapp_miniplayer)
        coverView = findViewById(R.id.view_searchapp_track_cover)
        titleView = findViewById(R.id.view_searchapp_track_title)
        subtitleView = findViewById(R.id.view_searchapp_track_subtitle)
        val playPauseButton: ImageButton = findViewById(R.id.view_searchapp_button_play_pause)
        progressBar = findViewById(R.id.view_searchapp_progress_bar)
        nextButton = findViewById(R.id.view_searchapp_button_next)
        // The same lazy placeholder is passed for both drawable arguments.
        imageLoaderTarget = PlaceholderImageTarget(
            coverView,
            imageSize,
            true,
            ::placeholderDrawable,
            ::placeholderDrawable
        )

        // Clipping to the outline makes the cover follow the 4 dp rounded rectangle set below.
        coverView.clipToOutline = true
        coverView.outlineProvider = RoundRectOutlineProvider.withRadiusDp(
            4
        )
        nextButton.setOnClickListener(n_2(this))
    }

    fun setNextAvailable(available: Boolean) {
        nextButton.isEnabled = available
    }

    fun setProgress(progress: Double) {
        // Maps 0..1 to 0..100 with truncation. For example, 0.375 becomes 37, 1.2 becomes 100 and
        // -0.1 becomes 0.
        progressBar.progress = clamp((progress * 100).toInt(), 0, 100)
    }

    fun setTheme(theme: MusicUiTheme) {
        // The theme must change before inflating so the new views resolve attributes from it.
        // removeAllViews drops the old children first.
        themeWrapper.setTheme(getThemeStyleRes(theme))
        removeAllViews()
        inflateLayout()
    }

    private companion object {
        /**
         * A defStyleAttr of 0 means no default style attribute is applied.
         */
        const val defaultValue = 0
    }
}
