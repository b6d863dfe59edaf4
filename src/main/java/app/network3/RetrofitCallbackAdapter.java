/*
 * Turns Retrofit's two-method callback into a pair of functions: a successful response with a body
 * goes to onSuccess, and every other outcome (transport failure, error status or empty body) goes
 * to onFailure.
 */
package app.network3;

import retrofit2.Callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Адаптер колбэков Retrofit.
 */
public final class RetrofitCallbackAdapter implements Callback<Object> {
    public final Function1<Throwable, Unit> onFailure;
    public final Function1<Object, Unit> onSuccess;

    public RetrofitCallbackAdapter(Function1<? super Throwable, Unit> onFailure, Function1<Object, Unit> onSuccess) {
        this.onFailure = (Function1<Throwable, Unit>) onFailure;
        this.onSuccess = onSuccess;
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Transport failures are logged before the failure function runs.
        Logger.INSTANCE.error(t);
        this.onFailure.invoke(t);
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // isSuccessful means a status code from 200 to 299.
        if (response.isSuccessful()) {
            Object body = response.body();
            Unit result;
            // A 2xx response with no body, such as 204, becomes a failure carrying an
            // HttpException built from that response; unlike the error-status branch, it is not
            // logged.
            if (body == null) {
                result = null;
            } else {
                this.onSuccess.invoke(body);
                result = Unit.INSTANCE;
            }
            if (result == null) {
                this.onFailure.invoke(new HttpException(response));
            }
        } else {
            HttpException exception = new HttpException(response);
            Logger.INSTANCE.error(exception);
            this.onFailure.invoke(exception);
        }
    }
}
