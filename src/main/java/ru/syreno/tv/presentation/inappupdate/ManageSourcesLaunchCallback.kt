/*
 * On each call, launches the manager's current launcher with Unit, and does nothing while the
 * launcher is null.
 */
package ru.syreno.tv.presentation.inappupdate

import inappupdate.InAppUpdateFlowManager

class ManageSourcesLaunchCallback(
    private val manager: InAppUpdateFlowManager
) : () -> Unit {
    override fun invoke() {
        manager.launcher?.launch(Unit)
    }
}
