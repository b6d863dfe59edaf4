/*
 * Keeps a process-wide count of running operations and mirrors it into preferences. The stored
 * flag is turned on at the first acquire and off when the count returns to zero. The first
 * instance in the process also reads the session flag and clears the stored in-progress flag.
 */
package com.yandex.passport.internal.ui.domik.smartlock

import androidx.annotation.UiThread
import com.yandex.passport.internal.Logger
import com.yandex.passport.database.PreferencesHelper

class ProgressCounter(private val preferences: PreferencesHelper) {

    // ничего страшного, если будет создано больше одного объекта
    init {
        if (!initialized) {
            initFlags()
            initialized = true
        }
    }

    /**
     * Tracked per instance only: a second acquire, or a release with no acquire, is logged, but
     * the shared count still changes.
     */
    private var inProgress = false

    @UiThread
    fun acquire() {
        if (inProgress) Logger.logError(IllegalStateException())
        inProgress = true
        if (activeCount == 0) preferences.setInProgress(true)
        activeCount += 1
    }

    @UiThread
    fun release() {
        activeCount -= 1
        if (activeCount == 0) preferences.setInProgress(false)
        if (!inProgress) Logger.logError(IllegalStateException())
        inProgress = false
    }

    fun isFlagEnabled(): Boolean = sessionFlag

    fun initFlags() {
        sessionFlag = preferences.getSessionFlag()
        preferences.setInProgress(false)
    }

    // идея - он же статический, будет жить только во время работы процесса
    companion object {
        private var initialized = false
        private var activeCount = 0
        private var sessionFlag = false
    }
}
