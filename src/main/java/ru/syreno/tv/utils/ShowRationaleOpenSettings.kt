/*
 * A function object that opens the app settings through the given PermissionRequester when
 * invoked.
 */
package ru.syreno.tv.utils

class ShowRationaleOpenSettings(private val owner: PermissionRequester) : () -> Unit {
    override fun invoke() {
        owner.openAppSettings()
    }
}
