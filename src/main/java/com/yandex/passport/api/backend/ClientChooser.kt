package com.yandex.passport.api.backend

import com.yandex.passport.account.Environment

/**
 * The sign-in server's clients for each environment (by its number): the backend client that
 * the flows call and the frontend client that builds the addresses of its web pages.
 */
class ClientChooser(
    private val backendClients: Map<Int, AuthBackendClient>,
    private val frontendClients: Map<Int, FrontendClient>
) {

    fun getBackendClient(environment: Environment): AuthBackendClient =
        backendClients[environment.integer] ?: throw IllegalStateException("No backend client for $environment")

    fun getBackend(environment: Environment): AuthBackendClient = getBackendClient(environment)

    fun forEnvironment(environment: Environment): AuthBackendClient = getBackendClient(environment)

    fun getFrontendClient(environment: Environment): FrontendClient =
        frontendClients[environment.integer] ?: throw IllegalStateException("No frontend client for $environment")
}
