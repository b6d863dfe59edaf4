/*
 * Reads the recovery day stored under this user's uid-based key, or 0 when nothing is stored yet.
 */
package com.yandex.music.sdk.helper.storage.preferences

import android.content.SharedPreferences
import app.navi.NaviPreferences
import music.user.User2

internal class RecoveryDayReader(private val naviPreferences: NaviPreferences, private val user: User2) : Function1<SharedPreferences, Long> {
    override fun invoke(preferences: SharedPreferences): Long {
        return preferences.getLong("queues_recovery_date_" + user.uid, 0)
    }
}
