/*
 * Unknown-runtime exception signalling that payment authorization is needed; its message is always
 * payment_auth.required, and it copies the context id and URL out of the given AuthArguments when
 * constructed.
 */
package com.yandex.passport.api.exception;

import androidx.annotation.NonNull;

import com.yandex.passport.internal.network.model.AuthArguments;

public class PassportPaymentAuthRequiredException extends PassportRuntimeUnknownException {
    @NonNull
    public final String paymentAuthContextId;

    @NonNull
    public final String paymentAuthUrl;

    public PassportPaymentAuthRequiredException(@NonNull AuthArguments arguments) {
        super("payment_auth.required");

        this.paymentAuthContextId = arguments.getPaymentAuthContextId();
        this.paymentAuthUrl = arguments.getPaymentAuthUrl();
    }
}
