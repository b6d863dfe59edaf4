/*
 * Wraps one backend call as a no-argument function that builds a client request from the stored
 * encrypted id, the nullable key and the refresh flag.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.internal.parcel.AccountInfo
import kotlin.jvm.internal.Lambda

class ApiCallLambda(
    val api: AuthBackendClient,
    val key: String?,
    val forceRefresh: Boolean
) : Lambda<AccountInfo>(0), Function0<AccountInfo> {

    override fun invoke(): AccountInfo {
        return this.api.executeSafely(this.api.backendRequester.buildClientRequest(this.api.masterCredentials.encryptedId, this.key, this.forceRefresh), DeviceCodeResponseParser)
    }
}
