/*
 * Wraps a SheetController as a no-argument function that calls its onDismiss.
 */
package com.yandex.passport.internal.ui.fragment

class DismissReference(
    private val sheet: SheetController
) : () -> Unit {
    override fun invoke() {
        sheet.onDismiss()
    }
}
