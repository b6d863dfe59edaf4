/*
 * Shows the fixed control container only once the list's first visible position reaches the
 * playback-control item's ordinal, and hides it before that.
 */
package com.yandex.music.sdk.helper.ui.searchapp.bigplayer

import androidx.core.view.isVisible
import com.yandex.music.sdk.helper.ui.searchapp.bigplayer.playback.SearchPlaybackAdapter

internal class ComponentsPresenter {

    val firstVisibleItemListener: (Int) -> Unit = { position ->
        when {
            // A -1 from a list with no visible item is below any ordinal, so the control is
            // hidden.
            position < SearchPlaybackAdapter.FixedItems.PLAYBACK_CONTROL.ordinal -> {
                view?.fixedControlView?.isVisible = false
            }
            else -> {
                view?.fixedControlView?.isVisible = true
            }
        }
    }

    var view: ComponentsView? = null
}
