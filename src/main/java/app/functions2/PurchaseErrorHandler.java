/*
 * Turns any throwable into a BillingException, logs its message through the view model's optional
 * logger and posts a failure state. Mode 0 serves the view model's startup chain. Other modes
 * serve PurchaseStarter's purchase subscription and treat a user cancellation as a return to Idle,
 * not a failure.
 */
package app.functions2;

import app.config2.ErrorListener;

import ru.syreno.billing.api.BillingException;

public final class PurchaseErrorHandler implements io.reactivex.functions.Consumer {

    public final int mode;
    public final PurchaseViewModel viewModel;


    public PurchaseErrorHandler(PurchaseViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: {
                PurchaseViewModel model = this.viewModel;
                Throwable th = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th, "it");
                // A throwable that is not a BillingException becomes a BillingUnknownException,
                // which toErrorStatus maps to UNKNOWN_ERROR.
                BillingException billingException = model.toBillingException(th);
                ErrorListener logger = model.logger;
                if (logger != null) {
                    // String.valueOf turns a null message into the text "null", so the logger
                    // always receives a non-null string.
                    logger.onError(String.valueOf(billingException.getMessage()), null);
                }
                model.state.postValue(new PurchaseState.Fail(model.toErrorStatus(billingException)));
                return;
            }
            default: {
                PurchaseViewModel model = this.viewModel;
                Throwable th = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th, "it");
                BillingException billingException = model.toBillingException(th);
                ErrorListener logger = model.logger;
                if (logger != null) {
                    logger.onError(String.valueOf(billingException.getMessage()), null);
                }
                // Cancellation is checked before mapping, because toErrorStatus has no case for it
                // and would report UNKNOWN_ERROR.
                if (billingException instanceof BillingException.UserCanceledException) {
                    model.state.postValue(PurchaseState.Idle.INSTANCE);
                } else {
                    model.state.postValue(new PurchaseState.Fail(model.toErrorStatus(billingException)));
                }
                return;
            }
        }
    }
}
