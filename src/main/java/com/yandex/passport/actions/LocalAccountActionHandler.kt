package com.yandex.passport.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Stand-in for the system credential store that the account actions save to and read from (Google
 * Smart Lock, which this device does not have): the saved account is kept in the app's private
 * preferences. Saving and deleting finish at once, so no activity result is awaited.
 */
internal class LocalAccountActionHandler(context: Context) : AccountActionHandler {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Hands the saved account to the listener, or an error when none is saved.
     */
    override fun launch(activity: FragmentActivity, listener: AccountActionHandler.AccountActionListener) {
        val saved = read()
        if (saved == null) {
            listener.onError(ERROR_NO_ACCOUNT)
            listener.onFinished(false)
            return
        }
        listener.onResult(saved, false)
        listener.onFinished(true)
    }

    override fun launchForResult(
        activity: FragmentActivity,
        requestCode: Int,
        listener: AccountActionHandler.AccountActionListener
    ) = launch(activity, listener)

    /**
     * Nothing here starts an activity for a result, so there is none to handle.
     */
    override fun onActivityResult(
        listener: AccountActionHandler.AccountActionListener,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) = Unit

    override fun launchForFragment(
        fragment: Fragment,
        listener: AccountActionHandler.AccountActionListener,
        accountInfo: AccountActionHandler.AccountInfo
    ) = save(listener, accountInfo)

    override fun launchWithInfo(
        activity: FragmentActivity,
        listener: AccountActionHandler.AccountActionListener,
        accountInfo: AccountActionHandler.AccountInfo
    ) = save(listener, accountInfo)

    override fun delete(username: String) {
        if (preferences.getString(KEY_USERNAME, null) == username) {
            preferences.edit().clear().apply()
        }
    }

    /**
     * Forgets the saved account and tells the listener which one it was.
     */
    override fun cancel(activity: FragmentActivity, listener: AccountActionHandler.AccountActionListener) {
        val saved = read()
        preferences.edit().clear().apply()
        if (saved != null) listener.onResult(saved, true)
        listener.onFinished(saved != null)
    }

    private fun save(listener: AccountActionHandler.AccountActionListener, accountInfo: AccountActionHandler.AccountInfo) {
        if (accountInfo.username.isEmpty()) {
            listener.onError(ERROR_NO_USERNAME)
            listener.onFinished(false)
            return
        }
        preferences.edit()
            .putString(KEY_USERNAME, accountInfo.username)
            .putString(KEY_DISPLAY_NAME, accountInfo.displayName)
            .putString(KEY_AVATAR_URL, accountInfo.avatarUrl)
            .apply()
        listener.onResult(accountInfo, false)
        listener.onFinished(true)
    }

    private fun read(): AccountActionHandler.AccountInfo? {
        val username = preferences.getString(KEY_USERNAME, null) ?: return null
        return AccountActionHandler.AccountInfo(
            username,
            preferences.getString(KEY_DISPLAY_NAME, null),
            preferences.getString(KEY_AVATAR_URL, null)?.let { Uri.parse(it) }
        )
    }

    companion object {
        private const val PREFERENCES = "passport_saved_account"
        private const val KEY_USERNAME = "username"
        private const val KEY_DISPLAY_NAME = "display_name"
        private const val KEY_AVATAR_URL = "avatar_url"
        const val ERROR_NO_ACCOUNT = "no_saved_account"
        const val ERROR_NO_USERNAME = "empty_username"
    }
}
