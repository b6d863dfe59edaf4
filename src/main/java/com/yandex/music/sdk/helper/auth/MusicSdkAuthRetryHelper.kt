/*
 * Schedules delayed calls to the abstract retry() on the main looper, counting attempts against a
 * RetryPolicy and allowing them only while enabled is true. Subclasses implement retry(), callers
 * use tryScheduleRetry and cancelRetry, and any change of enabled resets attempt to 1.
 */
package com.yandex.music.sdk.helper.auth

import android.os.Handler
import android.os.Looper
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import auth.config.RetryPolicy

/**
 * Хелпер для отслеживания попыток переотправки запроса об авторизации до получения ошибки
 */
abstract class MusicSdkAuthRetryHelper {

    private val handler = lazy { Handler(Looper.getMainLooper()) }
    @JvmField var attempt = 1
    var enabled: Boolean by EnabledObservable(false)
    @JvmField var policy = RetryPolicy.DEFAULT

    val canRetry: Boolean
        get() = enabled && policy.retryEnabled && attempt <= policy.maxAttempts

    /**
     * Returns canRetry as it is at call time; attempt grows only after the posted retry has run,
     * so two calls before it fires see the same count.
     */
    fun tryScheduleRetry(): Boolean = canRetry.apply {
        if (this) {
            handler.value.postDelayed(
                {
                    retry()
                    attempt++
                },
                policy.retryDelayMs
            )
        }
    }

    fun cancelRetry() {
        // Passing null drops every pending callback on this handler, so all scheduled retries are
        // cancelled.
        handler.value.removeCallbacksAndMessages(null)
    }

    abstract fun retry()

    // Сбрасывает счётчик попыток при каждом изменении флага enabled
    private inner class EnabledObservable(initialValue: Boolean) :
        ObservableProperty<Boolean>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            if (oldValue != newValue) {
                attempt = 1
            }
        }
    }
}
