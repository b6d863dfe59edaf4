/*
 * Writes today's day, from dayOf on the current date, under the uid-based key RecoveryDayReader
 * reads; the caller must still commit or apply.
 */
package com.yandex.music.sdk.helper.storage.preferences

import android.content.SharedPreferences
import app.navi.NaviPreferences
import time.DateUtils.toDay as dayOf
import music.user.User2
import java.util.Date

internal class RecoveryMarker(private val naviPreferences: NaviPreferences, private val user: User2) : Function1<SharedPreferences.Editor, Unit> {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putLong("queues_recovery_date_" + user.uid, dayOf(Date()))
    }
}
