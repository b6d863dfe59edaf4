/*
 * Turns a Retrofit callback for ApiResponse bodies into two plain function handlers: onSuccess
 * gets the unwrapped result and onFailure gets a Throwable. Transport failures, non-2xx replies,
 * server error bodies and empty replies all end in onFailure, each with its own exception type.
 * All outcomes except a successful reply with no body are logged through Logger before the handler
 * runs.
 */
package api.callback;

import app.functions.Function1;

import response.ApiErrorBody;
import network.ApiResponse;

import kotlin.Unit;

import com.yandex.music.shared.backend_utils.MusicBackendResponseException;
import com.yandex.music.shared.jsonparsing.ParseException;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public final class ResponseCallback implements Callback<ApiResponse<Object>> {
   public final Function1<Object, Unit> onSuccess;
   public final Function1<Throwable, Unit> onFailure;

   public ResponseCallback(Function1<? super Throwable, Unit> onFailure, Function1<Object, Unit> onSuccess) {
      // The cast narrows the wildcard type so the handler can be stored and later invoked with any
      // Throwable this class creates or receives.
      this.onFailure = (Function1<Throwable, Unit>) onFailure;
      this.onSuccess = onSuccess;
   }

   @Override
   public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(t, "t");
      Logger.instance.warn(t);
      this.onFailure.invoke(t);
   }

   @Override
   public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
      Intrinsics.checkNotNullParameter(call, "call");
      Intrinsics.checkNotNullParameter(response, "response");
      if (response.isSuccessful()) {
         ApiResponse<Object> body = response.body();
         Unit handled = null;
         if (body != null) {
            Function1<Object, Unit> successHandler = this.onSuccess;
            Function1<Throwable, Unit> failureHandler = this.onFailure;
            // A body with a non-null result counts as success even if it also carries an error;
            // the error is read only when result is null.
            Object result = body.getResult();
            if (result != null) {
               successHandler.invoke(result);
            } else {
               ApiErrorBody error = body.getError();
               if (error != null) {
                  MusicBackendResponseException exception = new MusicBackendResponseException(error);
                  Logger.instance.error(exception);
                  failureHandler.invoke(exception);
               } else {
                  // With neither result nor error present, the reply is reported as a
                  // ParseException with no cause and logged as a warning; server errors are logged
                  // as errors instead.
                  ParseException exception = new ParseException("Empty server response", (Throwable)null);
                  Logger.instance.warn(exception);
                  failureHandler.invoke(exception);
               }
            }

            // Reached only when body() was non-null, so handled stays null exactly for a missing
            // body.
            handled = Unit.INSTANCE;
         }

         // A successful response without a body is reported as an HTTP failure
         if (handled == null) {
            // Unlike the other failure paths, this one writes no log entry.
            this.onFailure.invoke(new HttpException(response));
         }
      } else {
         HttpException exception = new HttpException(response);
         Logger.instance.warn(exception);
         this.onFailure.invoke(exception);
      }
   }
}
