/*
 * Forwards each call to the dismissCallback the manager holds at that moment, and does nothing
 * while it is null.
 */
package ru.syreno.tv.presentation.inappupdate

import inappupdate.InAppUpdateFlowManager

class ManageSourcesDismissCallback(
    private val manager: InAppUpdateFlowManager
) : () -> Unit {
    override fun invoke() {
        manager.dismissCallback?.invoke()
    }
}
