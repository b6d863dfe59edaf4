/*
 * Acts as a one-argument function bound to an AuthByCookieViewModel. Its invoke casts the stored
 * receiver back and passes the throwable to handleError, so that receiver must not be null.
 */
package com.yandex.passport.auth.flow

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AuthByCookieViewModel.onFailedExternalActionAuth
internal class ExternalActionErrorHandler(authByCookieViewModel: AuthByCookieViewModel<*>?) : FunctionReferenceImpl(
    1,
    authByCookieViewModel,
    AuthByCookieViewModel::class.java,
    "onFailedExternalActionAuth",
    "onFailedExternalActionAuth(Ljava/lang/Throwable;)V",
    0
), (Throwable) -> Any? {

    override fun invoke(p1: Throwable) {
        ((receiver) as AuthByCookieViewModel<*>).handleError(p1)
    }
}
