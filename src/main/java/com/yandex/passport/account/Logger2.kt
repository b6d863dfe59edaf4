package com.yandex.passport.account

import android.util.Log

/**
 * The SDK's log: messages and failures go to the Android log under the "Passport" tag. log and
 * debug are for tracing, error, logError, logException, report and reportError for failures the
 * flow recovers from.
 */
object Logger2 {
    private const val TAG = "Passport"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(message: String, throwable: Throwable?) {
        Log.d(TAG, message, throwable)
    }

    @JvmStatic
    fun log(throwable: Throwable) {
        Log.d(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun warn(message: String, throwable: Throwable?) {
        Log.w(TAG, message, throwable)
    }

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun error(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun logError(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun logException(message: String, throwable: Throwable?) {
        Log.e(TAG, message, throwable)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun report(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    @JvmStatic
    fun reportError(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
