/*
 * Tests BasePurchaseOrderInteractor.unwrapResponse alone, on retrofit Responses built in memory.
 * The Retrofit has only a Gson converter, which reads error bodies into a Map, and the api service
 * is null, so no request is made. The error adapter hands back one shared exception, which lets a
 * test prove that this very object is thrown. The cases are a 409 error body read as the order, a
 * success read from its body, a 500 turned into the adapter's error, and a success without a body.
 */
package ru.syreno.data.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import api.BackendApi;
import api.RetrofitProvider;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * How a purchase order's answer is read: a 409 or 412 carries the order in its error body, a
 * success in its body, and any other failure is the error that the error adapter makes of it.
 */
public class PurchaseOrderResponseTest {

    /**
     * One instance, so assertSame can tell the adapter's error from any other
     * IllegalStateException.
     */
    private final IllegalStateException serverError = new IllegalStateException("server error");

    private final BasePurchaseOrderInteractor<Map> interactor = new BasePurchaseOrderInteractor<>(
            new RetrofitProvider() {
                @Override
                public Retrofit getRetrofit() {
                    // A new Retrofit is built on every call; the address is never contacted,
                    // because only converters are used.
                    return new Retrofit.Builder().baseUrl("http://127.0.0.1/")
                            .addConverterFactory(GsonConverterFactory.create()).build();
                }

                @Override
                public BackendApi getApiService() {
                    return null;
                }
            },
            new app.error.ErrorAdapter() {
                @Override
                public <T> Throwable fromResponse(Response<T> response) {
                    // Every failed response maps to the same serverError, whatever its code.
                    return serverError;
                }

                @Override
                public Throwable toError(Throwable error) {
                    return error;
                }
            },
            Map.class);

    private static ResponseBody json(String text) {
        // Wraps the text as an application/json body for building error responses.
        return ResponseBody.create(text, MediaType.get("application/json"));
    }

    @Test
    public void aConflictCarriesTheOrderInItsErrorBody() throws Exception {
        // The 409 error body is decoded into the order, so its status reads IN_PROGRESS.
        Map order = interactor.unwrapResponse(Response.error(409, json("{\"status\":\"IN_PROGRESS\"}")));
        assertEquals("IN_PROGRESS", order.get("status"));
        // A successful response gives back its body as is.
        assertEquals("PAID", interactor.unwrapResponse(Response.success(Map.of("status", "PAID"))).get("status"));
    }

    @Test
    public void otherFailuresAreTheAdaptersErrors() {
        IllegalStateException thrown = assertThrows(IllegalStateException.class,
                () -> interactor.unwrapResponse(Response.error(500, json("{}"))));
        assertSame(serverError, thrown);
        // A success whose body is null throws retrofit's HttpException rather than returning null.
        assertThrows(HttpException.class, () -> interactor.unwrapResponse(Response.success(null)));
    }
}
