/*
 * Shows a dark-themed block with a wave background, a play button with a loader, and a horizontal
 * snapping list of radio stations. Tapping a station, or a scroll that settles on one, goes
 * through the snap helper into onItemSnapped. That method fades the wave background to the item's
 * count value, stores the selected index, then notifies captureStateListener and actions. Playback
 * toggles come from tapping the already selected station or the area around the play button, and
 * are forwarded to actions according to the current wave state. setPlaying pushes the external
 * playback state back into the waves, the icon and the loader.
 */
package com.yandex.music.sdk.helper.ui.navigator.ixverio

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import delegates.ViewBindingDelegate as VariantHolder
import com.yandex.music.sdk.helper.api.ui.MusicUiTheme
import com.yandex.music.sdk.helper.ui.navigator.catalog.radio.TouchWavesView
import com.yandex.music.sdk.helper.ui.navigator.catalog.radio.WavesView
import com.yandex.music.sdk.helper.ui.views.common.SupportSnapOnScrollListener
import com.yandex.music.sdk.helper.utils.listeners.addLayoutChangeListener
import content.ContentItem
import app.di2.ViewUtilsKt
import ru.syreno.zeasn.tv.R
import ixverio.ui.RadioStationAdapter
import ixverio.ui.SelectedSnapHelper
import app.ui.player.ImageViewExtKt
import app.ui.player.ThemeExtKt

class IxveRioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : FrameLayout(ThemeExtKt.wrapWithTheme(context, MusicUiTheme.DARK), attrs, defStyleAttr) {

    interface Actions {
        fun onItemSelected(item: ContentItem)
        fun onResume()
        fun onPause()
    }

    var actions: Actions? = null

    /**
     * Read once at construction. It falls back to 1 when the setting is absent, and it scales the
     * colour fade duration.
     */
    private val animationScale = Settings.Global.getFloat(
        context.contentResolver,
        Settings.Global.TRANSITION_ANIMATION_SCALE, 1f,
    )

    /**
     * These views are looked up in the layout inflated in init. A view of the wrong type is
     * rethrown as IllegalStateException, with the property named and the cast failure kept as the
     * cause.
     */
    private val wavesView by VariantHolder { property ->
        try {
            findViewById<View>(R.id.navi_catalog_view_waves) as TouchWavesView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val playButton by VariantHolder { property ->
        try {
            findViewById<View>(R.id.navi_catalog_view_radio_play_button) as ImageButton
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val playLoader by VariantHolder { property ->
        try {
            findViewById<View>(R.id.navi_catalog_view_radio_loader) as ProgressBar
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val stationsRecycler by VariantHolder { property ->
        try {
            findViewById<View>(R.id.navi_catalog_view_radio_stations_recycler) as RecyclerView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val snapHelper = SelectedSnapHelper()
    /**
     * Lazy because the click lambda reads stationsAdapter.selected from the adapter it belongs to.
     * A click on any other position snaps there with animation, and a click on the current one
     * toggles playback instead.
     */
    private val stationsAdapter: RadioStationAdapter by lazy { RadioStationAdapter { position ->
        if (position != stationsAdapter.selected || position == RecyclerView.NO_POSITION) {
            snapHelper.snapToPosition(position, true)
        } else {
            // user clicked selected item
            // toggle play state here
            togglePlayback()
        }
    } }

    private var waveAnimator: ValueAnimator? = null
    private var initialColorPending = true

    var captureStateListener: (() -> Unit)? = null

    /**
     * 26dp in pixels, by which the play button's hit rectangle is moved upward for wave taps.
     */
    private val hitTestOffset = ViewUtilsKt.dpToPx(context, 26)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.music_sdk_helper_view_navi_catalog_radio_wave_height),
        )

        // Must run before the first use of any view property above, or findViewById would not find
        // the views.
        View.inflate(context, R.layout.music_sdk_helper_view_navi_smart_radio_block, this)

        with(stationsRecycler) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = stationsAdapter
            // Snapped positions arrive in onItemSnapped, which is the single place where a
            // selection takes effect.
            addOnScrollListener(SupportSnapOnScrollListener(snapHelper, onPositionChanged = ::onItemSnapped))
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        snapHelper.attachToRecyclerView(stationsRecycler)

        addLayoutChangeListener(
            shouldRepeat = true,
        ) {
            // For example, a width of 1080 gives 540 px of padding on each side, so the first and
            // last items can reach the centre. The padding is only reset when it differs, which
            // keeps the listener from looping.
            val horizontalPadding = width / 2
            if (stationsRecycler.paddingLeft != horizontalPadding) {
                stationsRecycler.setPadding(
                    horizontalPadding,
                    stationsRecycler.paddingTop,
                    horizontalPadding,
                    stationsRecycler.paddingBottom,
                )
                // After the padding changes, the current selection is snapped again without
                // animation so it stays centred.
                snapHelper.snapToPosition(stationsAdapter.selected, false)
            }
        }

        with(wavesView) {
            // The tap point is tested against the play button's rect moved up by hitTestOffset. On
            // a hit it toggles playback, and it returns whether the tap hit.
            interceptorClickListener = { x, y ->
                val targetRect = Rect()
                playButton.getHitRect(targetRect)
                targetRect.offset(0, -hitTestOffset)

                val playButtonPressed = targetRect.contains(x, y)
                if (playButtonPressed) {
                    togglePlayback()
                }
                playButtonPressed
            }
        }
    }

    private fun togglePlayback() {
        // It does nothing when no actions are set or the waves are IDLE.
        val actions = actions ?: return
        when (wavesView.state) {
            WavesView.State.PAUSED -> actions.onResume()
            WavesView.State.PLAYING -> actions.onPause()
            WavesView.State.IDLE -> {}
        }
    }

    fun setPlaying(state: State) {
        wavesView.state = state.waveState

        ImageViewExtKt.setImageResourceOrClear(playButton, state.iconId)
        // LOADING has no icon, so the button image is cleared and the loader is shown in its
        // place.
        playLoader.visibility = if (state.iconId == null) View.VISIBLE else View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This stops a running colour fade from writing to the background after the view has left
        // the window.
        waveAnimator?.cancel()
    }

    private fun onItemSnapped(position: Int) {
        // getOrElse yields null for positions outside the list, such as NO_POSITION (-1), and then
        // nothing happens.
        val item = stationsAdapter.items.getOrElse(position) { null } ?: return

        // The first snapped item sets the colour directly, with no fade from the default
        // background.
        if (initialColorPending) {
            initialColorPending = false
            wavesView.setBackgroundColor(item.count)
        } else {
            // A background that is not a ColorDrawable counts as colour 0, and a fade starts only
            // when the colour actually changes.
            val prevColor = (wavesView.background as? ColorDrawable)?.color ?: 0
            if (prevColor != item.count) {
                waveAnimator?.cancel()
                waveAnimator = ValueAnimator.ofObject(ArgbEvaluator(), prevColor, item.count).apply {
                    // For example, an animation scale of 0.5 gives 150 ms, and a scale of 0 gives
                    // an instant change.
                    duration = (300L * animationScale).toLong()
                    addUpdateListener { updateWavesBackground(it) }

                    start()
                }
            }
        }

        // The selection is stored before the listeners run, so captureStateListener and actions
        // already see the new index.
        stationsAdapter.selected = stationsAdapter.items.indexOf(item)

        captureStateListener?.invoke()

        actions?.onItemSelected(item)
    }

    private fun ValueAnimator.updateWavesBackground(animator: ValueAnimator) {
        wavesView.setBackgroundColor(animator.animatedValue as Int)
    }

    /**
     * LOADING keeps the waves PAUSED and has no icon, which is what makes setPlaying show the
     * loader.
     */
    enum class State(val waveState: WavesView.State, @DrawableRes val iconId: Int? = null) {
        PLAYING(WavesView.State.PLAYING, R.drawable.music_sdk_helper_ic_pause_dark_full),
        PAUSED(WavesView.State.PAUSED, R.drawable.music_sdk_helper_ic_play_dark_full),
        LOADING(WavesView.State.PAUSED)
    }
}
