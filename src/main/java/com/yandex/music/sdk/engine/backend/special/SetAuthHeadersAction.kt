/*
 * Wraps a headers-based authorization update in a no-argument function that applies it to the
 * facade when invoked.
 */
package com.yandex.music.sdk.engine.backend.special

import authorizer.AuthorizerEventListenerAdapter
import com.yandex.music.sdk.authorizer.AuthorizerListener
import com.yandex.music.sdk.network.HttpClient
import com.yandex.music.sdk.special.HeadersBundle
import facade.FacadeHolder

internal class SetAuthHeadersAction(
    private val holder: FacadeHolder,
    private val headers: HeadersBundle?,
    private val listener: AuthorizerListener?,
) : () -> Unit {

    override fun invoke() {
        // Null headers or a null listener pass through as null; each map entry becomes one header
        // pair.
        holder.facade.updateAuthorization(
            headers?.map?.toList()?.let { HttpClient.Authorization.Custom(it) },
            listener?.let { AuthorizerEventListenerAdapter(it) },
        )
    }
}
