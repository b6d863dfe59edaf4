/*
 * A lazily evaluated log message that returns "illegal action" followed by the error type.
 */
package com.yandex.music.sdk.connect.domain

import com.yandex.music.sdk.connect.aidl.ConnectControlErrorType

internal class ConnectRemoteClientObserveIllegalLocalActions1Lambda(private val type: ConnectControlErrorType) : () -> String {

    override fun invoke() = "illegal action $type"
}
