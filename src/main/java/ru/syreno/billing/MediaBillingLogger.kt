package ru.syreno.billing

import android.util.Log
import app.payments.config.ErrorListener

/**
 * Routes the billing's warnings, errors and reports to the proxy's logger; its flow steps go to
 * the log only.
 */
class MediaBillingLogger(private val proxy: MediaBillingProxy) : ErrorListener {

    override fun onWarning(message: String?, exception: Exception?) {
        proxy.logger.onError(message, exception)
    }

    override fun onError(message: String?, exception: Exception?) {
        proxy.logger.onError(message, exception)
    }

    override fun log(message: String?) {
        Log.d("MediaBilling", message.orEmpty())
    }

    override fun report(message: String?, error: Throwable?) {
        proxy.logger.onError(message, error as? Exception ?: error?.let { Exception(it) })
    }
}
