package com.yandex.passport.database

import android.content.Context
import com.yandex.passport.account.Uid

/**
 * The SDK's own small state, kept in its shared preferences: whether a sign-in was running when the
 * process last stopped, the storage version the accounts were migrated to, the accounts whose
 * auto-login the user turned off, and when each account was last synced on request.
 */
class PreferencesHelper(context: Context) {

    private val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun setInProgress(inProgress: Boolean) {
        preferences.edit().putBoolean(KEY_IN_PROGRESS, inProgress).apply()
    }

    /** Whether the last session left a sign-in in progress. */
    fun getSessionFlag(): Boolean = preferences.getBoolean(KEY_IN_PROGRESS, false)

    fun getSavedVersion(): Int = preferences.getInt(KEY_SAVED_VERSION, 0)

    fun setSavedVersion(version: Int) {
        preferences.edit().putInt(KEY_SAVED_VERSION, version).apply()
    }

    /** [disabled] keeps the account out of auto-login ([isUidFiltered]). */
    fun setAutoLogin(uid: Uid, disabled: Boolean) {
        preferences.edit().putBoolean(KEY_AUTO_LOGIN_DISABLED + uid.toSerializedString(), disabled).apply()
    }

    fun setGlobalAutoLogin(disabled: Boolean) {
        preferences.edit().putBoolean(KEY_AUTO_LOGIN_DISABLED, disabled).apply()
    }

    fun isUidFiltered(uid: Uid): Boolean =
        preferences.getBoolean(KEY_AUTO_LOGIN_DISABLED + uid.toSerializedString(), false)

    fun getSyncTimestamps(uid: Uid): List<Long> =
        preferences.getString(KEY_SYNC_TIMESTAMPS + uid.toSerializedString(), null)
            ?.split(',')?.filter { it.isNotEmpty() }?.map { it.toLong() } ?: emptyList()

    fun saveSyncTimestamps(uid: Uid, timestamps: List<Long>) {
        preferences.edit().putString(KEY_SYNC_TIMESTAMPS + uid.toSerializedString(), timestamps.joinToString(",")).apply()
    }

    fun isAutoLoginEnabled(uid: Uid): Boolean = !isUidFiltered(uid)

    /** The per-account flag is the account's auto-login: [enabled] lets it in again. */
    fun setAccountFlag(uid: Uid, enabled: Boolean) = setAutoLogin(uid, !enabled)

    fun setCurrentUid(uid: Uid) {
        preferences.edit().putString(KEY_CURRENT_UID, uid.toSerializedString()).remove(KEY_CURRENT_ACCOUNT_NAME).apply()
    }

    fun getCurrentUid(): Uid? = preferences.getString(KEY_CURRENT_UID, null)?.let { Uid.factory.fromString(it) }

    /** The current account as it was kept before uids were: by the account's name. */
    fun getCurrentAccountName(): String? = preferences.getString(KEY_CURRENT_ACCOUNT_NAME, null)

    fun clearCurrentAccount() {
        preferences.edit().remove(KEY_CURRENT_UID).remove(KEY_CURRENT_ACCOUNT_NAME).apply()
    }

    fun isAutoLoginFromSmartlockDisabled(): Boolean = preferences.getBoolean(KEY_SMARTLOCK_AUTO_LOGIN_DISABLED, false)

    fun setAutoLoginFromSmartlockDisabled(disabled: Boolean) {
        preferences.edit().putBoolean(KEY_SMARTLOCK_AUTO_LOGIN_DISABLED, disabled).apply()
    }

    private companion object {
        const val NAME = "passport_preferences"
        const val KEY_IN_PROGRESS = "in_progress"
        const val KEY_SAVED_VERSION = "saved_version"
        const val KEY_AUTO_LOGIN_DISABLED = "auto_login_disabled"
        const val KEY_SYNC_TIMESTAMPS = "sync_timestamps_"
        const val KEY_CURRENT_UID = "current_account_uid"
        const val KEY_CURRENT_ACCOUNT_NAME = "current_account_name"
        const val KEY_SMARTLOCK_AUTO_LOGIN_DISABLED = "auto_login_from_smartlock_disabled"
    }
}
