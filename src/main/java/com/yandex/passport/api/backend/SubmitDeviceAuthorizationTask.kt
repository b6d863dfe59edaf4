/*
 * Invoking the task sends a user-code request built from the master token value, token, encrypted
 * client id and language, checked by SubmitDeviceAuthorizationResponseParser.
 */
package com.yandex.passport.api.backend

import com.yandex.passport.account.MasterToken

/**
 * Submits device authorization.
 */
class SubmitDeviceAuthorizationTask(
    private val client: AuthBackendClient,
    private val uid: MasterToken,
    private val token: String
): ()->Unit by {
    /**
     * This runs on every invoke, so getValueOrThrow is read then, not when the task is built.
     */
    client.executeSafely(client.backendRequester.buildUserCodeRequest(uid.getValueOrThrow(), token, client.masterCredentials.encryptedId, client.contextUtils.language), SubmitDeviceAuthorizationResponseParser.instance)
}
