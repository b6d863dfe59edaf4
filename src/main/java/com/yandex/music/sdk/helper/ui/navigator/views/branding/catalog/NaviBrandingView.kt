/*
 * Inflates a branding bar into this RelativeLayout with full width and a fixed height, wraps its
 * back, close and settings buttons in a NaviBrandingCommonView, and adds a touch delegate for
 * those buttons after layout. The layout listener returned by doOnLaidOut is stored in an
 * observable property, so replacing or clearing it also unregisters the old listener; detaching
 * from the window clears it.
 */
package com.yandex.music.sdk.helper.ui.navigator.views.branding.catalog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import binding.withId
import com.yandex.music.sdk.helper.ui.navigator.views.branding.NaviBrandingCommonView
import com.yandex.music.sdk.helper.utils.listeners.doOnLaidOut
import kotlin.properties.Delegates
import ru.syreno.zeasn.tv.R
import ui.touch.TouchGroup
import ui.touch.TouchTarget
import app.android.res.dpToPx

class NaviBrandingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val backTouchSize = context.dpToPx(64f)
    private val touchPadding = context.dpToPx(16f)

    /**
     * Each read goes through withId, and the first reads happen in init after inflate, so these
     * ids are already in the hierarchy.
     */
    private val backButton by withId<View>(R.id.view_music_sdk_branding_navi_back)
    private val closeButton by withId<View>(R.id.view_music_sdk_branding_navi_close)
    private val settingsButton by withId<View>(R.id.view_music_sdk_branding_navi_settings)

    // Detaches the previous listener whenever it is replaced.
    private var layoutChangeListener: View.OnLayoutChangeListener? by Delegates.observable(null) { _, prevListener, _ ->
        if (prevListener != null) {
            removeOnLayoutChangeListener(prevListener)
        }
    }

    val brandingView: NaviBrandingCommonView

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.music_sdk_helper_view_branding_navi_height)
        )

        // With this view as root, inflate attaches the layout and returns this view, so the
        // background color is applied to this RelativeLayout.
        val view = inflate(context, R.layout.music_sdk_helper_view_navi_branding, this)
        brandingView = NaviBrandingCommonView(view, settingsButton, closeButton, backButton)

        // Touch targets are built only once layout has run.
        layoutChangeListener = doOnLaidOut {
            touchDelegate = TouchGroup(this).apply {
                addChild(ui.touch.TouchTarget.create(backButton, backTouchSize, 8192))

                addChild(
                    ui.touch.TouchTarget.fromView(
                        closeButton,
                        touchPadding,
                        touchPadding,
                        touchPadding,
                        touchPadding
                    )
                )

                addChild(
                    ui.touch.TouchTarget.fromView(
                        settingsButton,
                        touchPadding,
                        touchPadding,
                        touchPadding,
                        touchPadding
                    )
                )
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Setting null makes the observable remove the stored listener.
        layoutChangeListener = null
    }
}
