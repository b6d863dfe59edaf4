/*
 * Shows a navigator playback panel with a queue-size label and HQ, repeat and shuffle buttons, and
 * passes those views to a PlayerControlsView that drives them. After layout, a touch delegate
 * groups the three buttons, and the listener that sets it is removed on detach. The placeholders
 * flag swaps the label for a rounded placeholder and is forwarded to the controls.
 */
package com.yandex.music.sdk.helper.ui.navigator.views.playback_description

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import binding.withId
import com.yandex.music.sdk.helper.utils.listeners.doOnLaidOut
import app.views.applyOutlineProvider
import app.android.res.dpToPx
import kotlin.properties.Delegates
import ui.outline.RoundRectOutlineProvider
import app.playerui.PlayerControlsView
import ru.syreno.zeasn.tv.R
import ui.touch.TouchGroup
import ui.touch.TouchTarget

class NaviPlaybackDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val smallPadding = context.dpToPx(4f)
    private val largePadding = context.dpToPx(12f)

    private val queueSizeView by withId<TextView>(R.id.view_music_sdk_playback_size)
    private val queueSizePlaceholder by withId<View>(R.id.view_music_sdk_playback_size_placeholder)
    private val hqButton by withId<ImageButton>(R.id.view_music_sdk_playback_description_hq)

    private val repeatButton by withId<ImageButton>(R.id.view_music_sdk_playback_description_repeat)
    private val shuffleButton by withId<ImageButton>(R.id.view_music_sdk_playback_description_shuffle)

    /**
     * Any reassignment, null included, first removes the previous listener from this view, so no
     * replaced listener stays registered.
     */
    private var layoutChangeListener: OnLayoutChangeListener? by Delegates.observable(null) { _, oldValue, _ ->
        oldValue?.let { removeOnLayoutChangeListener(it) }
    }

    /**
     * Built only after inflate, because the label and buttons it receives come from the inflated
     * layout.
     */
    val playbackView: PlayerControlsView

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.music_sdk_helper_view_navi_playback_description, this)

        playbackView = PlayerControlsView(
            context,
            null,
            null,
            queueSizeView,
            hqButton,
            repeatButton,
            shuffleButton,
            0,
        )

        queueSizePlaceholder.applyOutlineProvider(
            RoundRectOutlineProvider.withRadiusDp(2)
        )

        // The returned listener is kept so onDetachedFromWindow can remove it through the
        // observable above.
        layoutChangeListener = doOnLaidOut {
            touchDelegate = TouchGroup(this) {
                addChild(ui.touch.TouchTarget.fromView(hqButton, largePadding, 8192, smallPadding, 8192))
                addChild(ui.touch.TouchTarget.fromView(repeatButton, smallPadding, 8192, smallPadding, 8192))
                addChild(ui.touch.TouchTarget.fromView(shuffleButton, smallPadding, 8192, 8192, 8192))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the field fires its observer, which removes the registered layout listener.
        layoutChangeListener = null
    }

    /**
     * Setting true hides queueSizeView, shows queueSizePlaceholder and passes true to
     * playbackView; setting false reverses both views.
     */
    var placeholders: Boolean by Delegates.observable(false) { _, _, newValue ->
        playbackView.placeholders = newValue

        queueSizeView.isVisible = !newValue
        queueSizePlaceholder.isVisible = newValue
    }
}
