/*
 * Keeps the attached view, a first-run flag set when no saved state exists, and a gap action
 * requesting state 2's offset.
 */
package com.yandex.music.sdk.helper.ui.searchapp.slide

import android.os.Bundle

class SlidePresenter(savedInstance: Bundle?) {

    var view: SlideView? = null

    var firstRun = savedInstance == null

    val gapClickAction: () -> Unit = {
        view?.computeSlideOffset(2)
    }
}
