package ru.syreno.tv.utils

import android.content.SharedPreferences
import androidx.fragment.app.Fragment

/**
 * Runtime permissions asked for by a fragment. The store keeps, under each permission's name,
 * whether it has not been asked for yet; a granted permission goes to onGranted.
 */
class Permissions(
    preferences: SharedPreferences,
    val fragment: Fragment,
    private val onGranted: (String) -> Unit,
) {
    val store = Store(preferences)

    fun onPermissionGranted(permission: String) = onGranted(permission)

    /**
     * The answer comes back to the fragment's onRequestPermissionsResult under REQUEST_CODE.
     */
    @Suppress("DEPRECATION")
    fun requestPermission(permission: String) = fragment.requestPermissions(arrayOf(permission), REQUEST_CODE)

    class Store(val preferences: SharedPreferences)

    companion object {
        const val REQUEST_CODE = 29631
    }
}
