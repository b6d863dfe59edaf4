/*
 * Puts the title on the menu item and the button, disabling the button while busy; views that are
 * absent are skipped.
 */
package com.yandex.passport.internal.ui.domik.confirmation

internal class TitleAndButtonUpdater(private val fragment: FragmentHostBase) : (String, Boolean) -> Unit {

    override fun invoke(title: String, busy: Boolean) {
        fragment.getMenuItem()?.title = title
        fragment.getButtonHolder().button?.text = title
        fragment.getButtonHolder().button?.isEnabled = !busy
    }
}
