/*
 * Vertical layout that inflates the radio description layout, binds its header, description and HQ
 * button, and builds a PlayerControlsView around that button. The HQ button is shown only when a
 * boolean resource is true; this is set in the constructor and again after state restore. Once
 * layout runs, a touch group registers the button as a padded target. That callback is kept in an
 * observable property, so detaching from the window clears it and removes it from the view.
 */
package com.yandex.music.sdk.helper.ui.navigator.views.radio_description

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import delegates.ViewBindingDelegate as VariantHolder
import com.yandex.music.sdk.helper.utils.listeners.doOnLaidOut
import app.android.res.dpToPx
import app.playerui.PlayerControlsView
import ru.syreno.zeasn.tv.R
import ui.touch.TouchGroup
import ui.touch.TouchTarget
import kotlin.properties.Delegates

class NaviRadioDescriptionView : LinearLayout {

    /**
     * Converted from 20 dp to pixels and used on all four sides of the HQ button's touch target.
     */
    private val padding = context.dpToPx(20f)

    // Child views are looked up by id; a view of the wrong type is reported with the property name
    private val hqButton: ImageButton by VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_radio_description_hq) as ImageButton
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for " + property, e)
        }
    }
    private val titleView: TextView by VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_radio_description_filler_header) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for " + property, e)
        }
    }
    private val descriptionView: TextView by VariantHolder { property ->
        try {
            findViewById<View>(R.id.view_music_sdk_radio_description_filler_description) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for " + property, e)
        }
    }

    // Detaches the previous listener whenever a new one is set
    private var layoutChangeListener by Delegates.observable<View.OnLayoutChangeListener?>(null) { _, old, _ ->
        old?.let { removeOnLayoutChangeListener(it) }
    }

    /**
     * Assigned once, in the constructor after inflation, because the controls take the inflated HQ
     * button.
     */
    val playbackView: PlayerControlsView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // Must come before any binding is read, since each delegate looks up its child with
        // findViewById on this view.
        inflate(context, R.layout.music_sdk_helper_view_navi_radio_description, this)

        playbackView = PlayerControlsView(context, null, null, null, hqButton, null, null, 0x6e)

        hqButton.isVisible = resources.getBoolean(R.bool.music_sdk_helper_orientation_portrait)

        // Assigning through the observable first removes any listener stored earlier, so only one
        // is registered at a time.
        layoutChangeListener = doOnLaidOut {
            touchDelegate = TouchGroup(this) {
                // The button is wrapped with padding on each side, so touches near it are also
                // routed to it.
                addChild(ui.touch.TouchTarget.fromView(hqButton, padding, padding, padding, padding))
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Setting null triggers the observable, which removes the stored layout listener when the
        // view leaves the window.
        layoutChangeListener = null
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        // Reapplied after the base restore so the button's visibility again matches the resource
        // value.
        hqButton.isVisible = resources.getBoolean(R.bool.music_sdk_helper_orientation_portrait)
    }
}
