/*
 * Declares how an account flow is started from an activity or fragment, started with known account
 * info, cancelled, told to delete a username, or fed an activity result. Outcomes come back
 * through AccountActionListener callbacks carrying an AccountInfo.
 */
package com.yandex.passport.actions

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal interface AccountActionHandler {

    fun launch(activity: FragmentActivity, listener: AccountActionListener)

    fun onActivityResult(
        listener: AccountActionListener,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    )

    fun launchForResult(
        activity: FragmentActivity,
        requestCode: Int,
        listener: AccountActionListener,
    )

    fun launchForFragment(
        fragment: Fragment,
        listener: AccountActionListener,
        accountInfo: AccountInfo,
    )

    fun launchWithInfo(
        activity: FragmentActivity,
        listener: AccountActionListener,
        accountInfo: AccountInfo,
    )

    fun delete(username: String)

    fun cancel(
        activity: FragmentActivity,
        listener: AccountActionListener,
    )

    /**
     * onResult carries the account and whether it was removed; onFinished only reports whether the
     * flow was cancelled.
     */
    interface AccountActionListener {
        fun onResult(
            accountInfo: AccountInfo,
            isDeleted: Boolean,
        )

        fun onError(error: String)

        fun onFinished(isCancelled: Boolean)
    }

    class AccountInfo(
        val username: String,
        val displayName: String?,
        avatarUri: Uri?,
    ) {
        /**
         * Kept as a string for the caller; it is null whenever no avatar Uri is passed in.
         */
        val avatarUrl: String? = avatarUri?.toString()
    }
}
