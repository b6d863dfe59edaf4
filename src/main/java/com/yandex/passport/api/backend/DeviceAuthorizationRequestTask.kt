/*
 * Invoking the task sends a user-code-language request and passes the reply to
 * SubmitDeviceAuthorizationResponseChecker through executeSafely.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.account.MasterToken

/**
 * Requests device authorization.
 */
class DeviceAuthorizationRequestTask(
    private val client: AuthBackendClient,
    private val uid: MasterToken,
    private val tokenId: String
): ()->Unit by {
    /**
     * This runs on each invoke, so getValueOrThrow is read then, not at construction.
     */
    client.executeSafely(client.backendRequester.buildUserCodeLanguageRequest(uid.getValueOrThrow(), tokenId, client.masterCredentials.encryptedId, client.contextUtils.language), SubmitDeviceAuthorizationResponseChecker.instance)
}
