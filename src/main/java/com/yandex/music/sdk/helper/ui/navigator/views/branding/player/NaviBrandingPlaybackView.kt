/*
 * Builds a fixed-height navigation branding bar with playback controls on top of RelativeLayout.
 * It inflates its layout, looks up its child views by id, and passes them to
 * NaviBrandingCommonView, PlayerControlsView and ZalroVelView. The public toggles forward
 * visibility to the player controls and then rebuild the enlarged touch area. That rebuild waits
 * for the next layout through one tracked layout-change listener, which is removed when it is
 * replaced and when the view is detached. The orientation resource decides whether the controls
 * can show and how the close button's touch area is sized.
 */
package com.yandex.music.sdk.helper.ui.navigator.views.branding.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.yandex.music.sdk.helper.ui.navigator.views.branding.NaviBrandingCommonView
import com.yandex.music.sdk.helper.utils.listeners.doOnLaidOut
import delegates.ViewBindingDelegate as VariantHolder
import kotlin.properties.Delegates
import ui.outline.RoundRectOutlineProvider
import app.playerui.PlayerControlsView
import app.zalrovel.ZalroVelView
import ru.syreno.zeasn.tv.R
import ui.touch.TouchGroup
import ui.touch.TouchTarget
import app.di2.ViewUtilsKt.applyOutlineProvider
import app.android.res.dpToPx

internal class NaviBrandingPlaybackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Read once at construction; in portrait both zalroVel and the player controls stay hidden
     * whatever their toggles say.
     */
    private val isPortrait = resources.getBoolean(R.bool.music_sdk_helper_orientation_portrait)
    private val smallSpacing = context.dpToPx(4f)
    private val mediumSpacing = context.dpToPx(6f)
    private val largeSpacing = context.dpToPx(12f)
    private val touchTargetSize = context.dpToPx(64f)

    /**
     * Each binding finds its child by id and turns a wrong view type into an IllegalStateException
     * that names the property, so these ids must exist in the layout inflated in init.
     */
    private val backButton: View by VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_branding_navi_back) as View
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val closeButton: View by VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_branding_navi_close) as View
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val playbackTextView: TextView by VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_branding_entity_playback) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val playbackPlaceholder: View by VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_branding_entity_placeholder) as View
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val hqButton: ImageButton by VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_branding_navi_hq) as ImageButton
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val repeatButton: ImageButton by VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_branding_navi_repeat) as ImageButton
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    private val shuffleButton: ImageButton by VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_branding_navi_shuffle) as ImageButton
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    /**
     * Assigning a new listener removes the previous one from this view, so at most one stays
     * registered; assigning null only removes.
     */
    private var layoutChangeListener: View.OnLayoutChangeListener? by Delegates.observable(null) { _, oldValue, _ ->
        oldValue?.let { removeOnLayoutChangeListener(it) }
    }

    init {
        // The height comes from a dimension resource and the width matches the parent, replacing
        // any layout params set before.
        val desired: Int = resources.getDimensionPixelSize(R.dimen.music_sdk_helper_view_branding_navi_height)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, desired)

        // Property initializers and init blocks run in declaration order, so inflation must come
        // before the controller properties below that read the bound child views.
        inflate(context, R.layout.music_sdk_helper_view_navi_branding_playback, this)

        // Only the horizontal padding changes; the vertical padding keeps its current values.
        setPadding(largeSpacing, paddingTop, largeSpacing, paddingBottom)
    }

    /**
     * setupTouchArea is passed as a callback, so the common view can also trigger a rebuild of the
     * touch area.
     */
    val brandingView = NaviBrandingCommonView(this, null, closeButton, backButton, ::setupTouchArea)

    val playbackView = PlayerControlsView(context, null, null, playbackTextView, hqButton, repeatButton, shuffleButton, 0)

    val radioPlaybackView = ZalroVelView(playbackTextView, null)

    /**
     * This runs after the controllers are built, so the first touch area is computed with all
     * bound views in place.
     */
    init {
        applyOutlineProvider(playbackPlaceholder, RoundRectOutlineProvider.withRadiusDp(2))

        setupTouchArea()
    }

    /**
     * The callback runs only on assignment, never for the initial true. Example: in landscape,
     * setting false hides zalroVel; in portrait, any value gives false.
     */
    var zalroVelEnabled: Boolean by Delegates.observable(true) { _, _, enabled ->
        playbackView.zalroVelVisible = !isPortrait && enabled
        setupTouchArea()
    }

    var playbackControlsEnabled: Boolean by Delegates.observable(true) { _, _, enabled ->
        playbackView.playerControlsVisible = !isPortrait && enabled
        setupTouchArea()
    }

    /**
     * Text and placeholder visibility are kept mutually exclusive: true shows only the
     * placeholder, false shows only the text.
     */
    var placeholders: Boolean by Delegates.observable(false) { _, _, enabled ->
        playbackView.placeholders = enabled
        playbackTextView.visibility = if (enabled) View.GONE else View.VISIBLE
        playbackPlaceholder.visibility = if (!enabled) View.GONE else View.VISIBLE
    }

    /**
     * Each call waits for layout and then replaces touchDelegate with a new group. The back button
     * gets a fixed touchTargetSize, while the close button's area depends on orientation.
     */
    private fun setupTouchArea() {
        layoutChangeListener = doOnLaidOut {
            touchDelegate = TouchGroup(this).apply {
                addChild(ui.touch.TouchTarget.create(backButton, touchTargetSize, 8192))
                addChild(ui.touch.TouchTarget.fromView(hqButton, largeSpacing, 8192, smallSpacing, 8192))
                addChild(ui.touch.TouchTarget.fromView(repeatButton, smallSpacing, 8192, smallSpacing, 8192))
                addChild(ui.touch.TouchTarget.fromView(shuffleButton, smallSpacing, 8192, mediumSpacing, 8192))
                if (isPortrait) {
                    addChild(ui.touch.TouchTarget.create(closeButton, touchTargetSize, 8192))
                } else {
                    addChild(ui.touch.TouchTarget.fromView(closeButton, mediumSpacing, 8192, 8192, 8192))
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the listener removes any rebuild still pending, so it cannot run after the view
        // leaves the window.
        layoutChangeListener = null
    }
}
