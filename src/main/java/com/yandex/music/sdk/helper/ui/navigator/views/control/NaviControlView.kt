/*
 * Shows a row of playback buttons (dislike, previous, play/pause, next, like) plus a shadow, all
 * inflated from a layout into this RelativeLayout, and passes itself to ControlCommonView. Once
 * laid out, it replaces its touch delegate with a TouchGroup that widens each button's hit area by
 * the margins around it. The layout listener is kept in an observable property, so replacing or
 * clearing it removes the old one, and detaching clears it.
 */
package com.yandex.music.sdk.helper.ui.navigator.views.control

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import app.android.res.dpToPx
import delegates.ViewBindingDelegate as ViewBindingProperty
import com.yandex.music.sdk.helper.ui.views.control.ControlCommonView
import com.yandex.music.sdk.helper.utils.listeners.doOnLaidOut
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import ru.syreno.zeasn.tv.R
import ui.touch.TouchGroup
import ui.touch.TouchTarget

class NaviControlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val sideMargin = context.dpToPx(16f)
    private val playPauseMargin = resources.getDimensionPixelSize(
        R.dimen.music_sdk_helper_control_play_pause_margin
    )

    private val dislikeView by withId<ImageButton>(R.id.view_music_sdk_control_dislike)
    private val previousView by withId<ImageButton>(R.id.view_music_sdk_control_previous)
    private val playPauseView by withId<ImageButton>(R.id.view_music_sdk_control_play_pause)
    private val nextView by withId<ImageButton>(R.id.view_music_sdk_control_next)
    private val likeView by withId<ImageButton>(R.id.view_music_sdk_control_like)
    private val shadowView by withId<View>(R.id.view_music_sdk_control_shadow)

    /**
     * Assigning a new listener removes the previous one first; assigning null only removes.
     */
    private var layoutChangeListener by Delegates.observable<OnLayoutChangeListener?>(null) { _, oldValue, _ ->
        if (oldValue != null) {
            removeOnLayoutChangeListener(oldValue)
        }
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // This init block must stay above controlView, because initializers run in declaration
        // order and ControlCommonView(this) must see the inflated children.
        inflate(context, R.layout.music_sdk_helper_view_navi_control, this)
    }

    val controlView = ControlCommonView(this)

    init {
        layoutChangeListener = doOnLaidOut {
            // Enlarges the buttons' touch areas by the surrounding margins.
            touchDelegate = TouchGroup(this).apply {
                addChild(ui.touch.TouchTarget.fromView(dislikeView, sideMargin, 8192, sideMargin, 8192))
                // The inner buttons split playPauseMargin in half between neighbours, so with a
                // 24px margin each side of a gap gains 12px and together they cover it.
                addChild(ui.touch.TouchTarget.fromView(previousView, playPauseMargin, 8192, playPauseMargin / 2, 8192))
                addChild(ui.touch.TouchTarget.fromView(playPauseView, playPauseMargin / 2, 8192, playPauseMargin / 2, 8192))
                addChild(ui.touch.TouchTarget.fromView(nextView, playPauseMargin / 2, 8192, playPauseMargin, 8192))
                addChild(ui.touch.TouchTarget.fromView(likeView, sideMargin, 8192, sideMargin, 8192))
            }
        }
    }

    var placeholders: Boolean by Delegates.observable(false) { _, _, placeholders ->
        controlView.placeholders = placeholders
    }

    /**
     * The observer runs only on assignment, so the shadow keeps its inflated visibility until this
     * is first set.
     */
    var shadowEnabled: Boolean by Delegates.observable(false) { _, _, visibility ->
        shadowView.visibility = if (visibility) VISIBLE else GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutChangeListener = null
    }
}

/**
 * A wrong view type surfaces as an IllegalStateException naming the bound property, with the cast
 * failure as its cause.
 */
private inline fun <reified T : View> View.withId(viewId: Int) = ViewBindingProperty { property: KProperty<*> ->
    try {
        findViewById<View>(viewId) as T
    } catch (e: ClassCastException) {
        throw IllegalStateException("Invalid view binding (see cause) for $property", e)
    }
}
