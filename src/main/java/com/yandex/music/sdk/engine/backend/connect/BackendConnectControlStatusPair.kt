/*
 * Pairs the enabled flag with a status unchanged, producing the input shape
 * BackendConnectControlStatusFlow expects.
 */
package com.yandex.music.sdk.engine.backend.connect

import com.yandex.music.sdk.connect.aidl.ConnectControlConnectionStatus

internal object BackendConnectControlStatusPair : (Boolean, ConnectControlConnectionStatus) -> Pair<Boolean, ConnectControlConnectionStatus> {

    override fun invoke(
        isEnabled: Boolean,
        status: ConnectControlConnectionStatus,
    )  = isEnabled to status
}
