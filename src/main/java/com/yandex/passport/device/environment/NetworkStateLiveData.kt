/*
 * LiveData holding whether the device currently has a connected network. The factory always builds
 * the callback-based subclass, which registers a system network callback while it has active
 * observers, posts the current state at that moment and unregisters when the last observer leaves.
 */
package com.yandex.passport.device.environment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData

open class NetworkStateLiveData(val context: Context) : MutableLiveData<Boolean>() {
    val connectivityManager: ConnectivityManager = (context.getSystemService("connectivity") as ConnectivityManager)

    /**
     * Yields false when there is no active network, so callers never see null.
     */
    fun isNetworkConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected ?: false

    @RequiresApi(api = 21)
    class NetworkCallbackLiveData(context: Context) : NetworkStateLiveData(context) {
        val networkRequest: NetworkRequest = NetworkRequest.Builder().build()

        val networkCallback = NetworkStateCallback(this)

        override fun onActive() {
            this.connectivityManager.registerNetworkCallback(this.networkRequest, this.networkCallback)
            // Posting after registering gives new observers the current state at once, without
            // waiting for the first network change.
            postValue(isNetworkConnected())
        }

        override fun onInactive() {
            this.connectivityManager.unregisterNetworkCallback(this.networkCallback)
        }
    }

    companion object NetworkStateLiveDataFactory {
        fun create(context: Context): NetworkStateLiveData = NetworkCallbackLiveData(context)
    }
}
