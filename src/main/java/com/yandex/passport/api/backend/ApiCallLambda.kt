package com.yandex.passport.api.backend

import com.yandex.passport.internal.parcel.AccountInfo
import kotlin.jvm.internal.Lambda

class ApiCallLambda(
    val api: AuthBackendClient,
    val key: String,
    val forceRefresh: Boolean
) : Lambda<AccountInfo>(0), Function0<AccountInfo> {

    override fun invoke(): AccountInfo {
        // Sends master-credential params with key and forceRefresh through executeSafely, then
        // casts the result to AccountInfo.
        return AuthBackendClient.executeSafely(this.api, AuthBackendClient.getBackendRequester(this.api).createRequest(AuthBackendClient.getMasterCredentials(this.api).getRequestParams(), this.key, this.forceRefresh), DeviceCodeResponseParser.INSTANCE) as AccountInfo
    }
}
