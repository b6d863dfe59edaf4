/*
 * Header view for the navigator's now-playing screen. It inflates its own layout, binds the title
 * text, title placeholder, back and close views, and hands them to a TitleView and a
 * NaviBrandingCommonView. The placeholders flag switches between the real title and a rounded
 * placeholder. After each layout the back and close tap areas are rebuilt, and this also happens
 * whenever the branding view reports a change. Only the newest pending layout listener is kept,
 * and it is dropped on detach.
 */
package com.yandex.music.sdk.helper.ui.navigator.views.title

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import delegates.ViewBindingDelegate
import app.views.applyOutlineProvider
import app.android.res.dpToPx
import com.yandex.music.sdk.helper.ui.navigator.views.branding.NaviBrandingCommonView
import com.yandex.music.sdk.helper.utils.listeners.doOnLaidOut
import ui.outline.RoundRectOutlineProvider
import ru.syreno.zeasn.tv.R
import ui.touch.TouchGroup
import ui.touch.TouchTarget
import playback.nowplaying.TitleViewContext as TitleView
import kotlin.properties.Delegates.observable

class NaviTitleView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : RelativeLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The tap-target size is converted from 64 by 46 dp to pixels once, at construction, so it is
     * not recomputed if the display density changes later.
     */
    private val touchWidth = context.dpToPx(64f)
    private val touchHeight = context.dpToPx(46f)

    /**
     * If the found view has the wrong type, the ClassCastException is rethrown as an
     * IllegalStateException that names the property. Each binding below follows the same pattern.
     */
    private val titleTextView by ViewBindingDelegate { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_title) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val titlePlaceholder by ViewBindingDelegate { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_title_placeholder) as View
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val backButton by ViewBindingDelegate { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_branding_navi_back) as View
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }
    private val closeButton by ViewBindingDelegate { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_branding_navi_close) as View
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    /**
     * Assigning a new listener removes the previous one from this view, so repeated setupTouchArea
     * calls leave at most one pending listener. Assigning null only removes the old one.
     */
    private var layoutChangeListener: View.OnLayoutChangeListener?
            by observable(null) { _, oldValue, _ ->
                if (oldValue != null) {
                    removeOnLayoutChangeListener(oldValue)
                }
            }

    /**
     * The handler runs only on assignment, so the initial visibility comes from the inflated
     * layout until the flag is first set.
     */
    var placeholders: Boolean by observable(false) { _, _, placeholders ->
        titleTextView.visibility = if (placeholders) GONE else VISIBLE
        titlePlaceholder.visibility = if (placeholders) VISIBLE else GONE
    }

    val titleView: TitleView
    val brandingView: NaviBrandingCommonView

    init {
        // The layout must be inflated before TitleView and the branding view are built, because
        // both are given views found inside it.
        inflate(context, R.layout.music_sdk_helper_view_navi_title, this)
        titleView = TitleView(
            context,
            R.string.music_sdk_helper_track_title_with_artist_bullet,
            titleTextView
        )
        // Any change the branding view reports schedules a fresh touch-area setup through
        // onChanged.
        brandingView = NaviBrandingCommonView(
            root = this,
            closeButton = closeButton,
            backButton = backButton,
            onChanged = ::setupTouchArea
        )
        // The placeholder is clipped to rounded corners with a 2 dp radius.
        titlePlaceholder.applyOutlineProvider(RoundRectOutlineProvider.withRadiusDp(2))
        setupTouchArea()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the listener removes any pending layout callback, so it cannot fire after
        // detach. The current touchDelegate stays in place.
        layoutChangeListener = null
    }

    // Widens the tap area of the back and close buttons once the layout is known.
    private fun setupTouchArea() {
        layoutChangeListener = doOnLaidOut {
            // Each layout pass replaces the whole touchDelegate with a new group that holds both
            // targets.
            touchDelegate = TouchGroup(this) {
                addChild(
                    ui.touch.TouchTarget.create(
                        backButton,
                        touchWidth,
                        touchHeight
                    )
                )
                addChild(
                    ui.touch.TouchTarget.create(
                        closeButton,
                        touchWidth,
                        touchHeight
                    )
                )
            }
        }
    }
}
