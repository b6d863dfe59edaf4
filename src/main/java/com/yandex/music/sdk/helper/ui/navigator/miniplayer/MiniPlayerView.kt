/*
 * Wraps the shared mini player view in a themed layout with rounded corners. On creation, the
 * content layout is inflated into this view, its children are found by id, and they are passed to
 * a MiniPlayerCommonView, which takes the current actions as its listener. Setting actions later
 * forwards them to that inner view. setTheme releases the inner view, retints the wrapping context
 * and builds everything again, so the actions survive a theme change.
 */
package com.yandex.music.sdk.helper.ui.navigator.miniplayer

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.player.getThemeStyleRes
import app.ui.player.wrapWithTheme
import com.yandex.music.sdk.helper.api.ui.MusicUiTheme
import com.yandex.music.sdk.helper.ui.navigator.views.miniplayer.MiniPlayerCommonView
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import ru.syreno.zeasn.tv.R
import ui.outline.RoundRectOutlineProvider

public class MiniPlayerView constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : RelativeLayout(context.wrapWithTheme(), attrs, defStyleAttr) {

    // Themed context the view was created with; setTheme changes its theme before re-inflating.
    private val wrappedContext = getContext() as ContextThemeWrapper

    /**
     * This is replaced on every setUpViews call, so a reference taken before setTheme points at
     * the released instance.
     */
    lateinit var miniPlayerView: MiniPlayerCommonView
        private set
    /**
     * This is declared above the init block so it is already set when setUpViews reads actions
     * during construction. If it were moved below, that read would hit an uninitialized delegate.
     */
    private val actionsDelegate = ActionsObserver(null, this)

    /**
     * Actions handed on to the inner [MiniPlayerCommonView].
     */
    public var actions: MiniPlayerCommonView.Callbacks? by actionsDelegate

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        miniPlayerView.release()
    }

    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun setUpViews() {
        // Inflating with wrappedContext instead of the caller's context is what gives the children
        // the current theme, and the layout is attached to this view as its parent.
        val layout = View.inflate(wrappedContext, R.layout.music_sdk_helper_view_navi_mini_player, this)
        val image = findViewById<ImageView>(R.id.view_navi_mini_player_image)
        val imagePlaceholder = findViewById<View>(R.id.view_navi_mini_player_image_placeholder)
        val likeContainer = findViewById<ViewGroup>(R.id.view_navi_mini_player_like_container)
        val like = findViewById<ImageView>(R.id.view_navi_mini_player_like)
        val titleMeasure = findViewById<TextView>(R.id.view_navi_mini_player_title_measure_view)
        val title = findViewById<TextView>(R.id.view_navi_mini_player_title)
        val titlePlaceholder = findViewById<View>(R.id.view_navi_mini_player_title_placeholder)
        val subtitle = findViewById<TextView>(R.id.view_navi_mini_player_subtitle)
        val subtitlePlaceholder = findViewById<View>(R.id.view_navi_mini_player_subtitle_placeholder)
        val controlsContainer = findViewById<ViewGroup>(R.id.view_navi_mini_player_controls_container)
        val playPause = findViewById<ImageButton>(R.id.view_navi_mini_player_play_pause)
        val playPauseIndeterminate = findViewById<ProgressBar>(R.id.view_navi_mini_player_play_pause_progress)
        val skip = findViewById<ImageButton>(R.id.view_navi_mini_player_next)
        val close = findViewById<ImageButton>(R.id.view_navi_mini_player_close)
        miniPlayerView = MiniPlayerCommonView(layout, false, image, imagePlaceholder, likeContainer, like, title, titlePlaceholder, subtitle, subtitlePlaceholder, controlsContainer, playPause, playPauseIndeterminate, skip, null, close, titleMeasure)
        // This hands the stored actions to the fresh inner view, which is how a listener set
        // before setTheme carries over.
        miniPlayerView.listener = actions
    }

    init {
        setUpViews()
        // Together with the 8 dp rounded outline below, this clips drawing to rounded corners.
        setClipToOutline(true)
        outlineProvider = RoundRectOutlineProvider.withRadiusDp(8)
    }

    /**
     * Applies [theme] to the view and inflates its content again.
     *
     * @param theme Theme to apply
     */
    public fun setTheme(theme: MusicUiTheme) {
        // Order matters here: the old inner view is released before its views are removed, and the
        // theme is set before setUpViews so the new inflation uses the new theme's attributes.
        miniPlayerView.release()
        wrappedContext.setTheme(theme.getThemeStyleRes())
        removeAllViews()
        setUpViews()
    }

    private class ActionsObserver(initialValue: MiniPlayerCommonView.Callbacks?, private val receiver: MiniPlayerView) : ObservableProperty<MiniPlayerCommonView.Callbacks?>(initialValue) {
        protected override fun afterChange(property: KProperty<*>, oldValue: MiniPlayerCommonView.Callbacks?, newValue: MiniPlayerCommonView.Callbacks?) {
            // miniPlayerView is read at set time, so the new value goes to the instance currently
            // shown.
            receiver.miniPlayerView.listener = newValue
        }
    }
}
