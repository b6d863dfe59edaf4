/*
 * Reports whether a connectivity state is exactly CONNECTED; every other state counts as not
 * connected.
 */
package com.media.connect.network

import com.media.connect.api.deps.ConnectivityProvider

internal fun isConnected(state: ConnectivityProvider.ConnectivityState): Boolean {
    return state == ConnectivityProvider.ConnectivityState.CONNECTED
}
