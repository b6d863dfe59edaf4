/*
 * Builds an OkHttpClient with ErrorReporterInterceptor ahead of a second interceptor that fakes
 * the answer. The fake either throws the given IOException or returns a response with the given
 * code, so no network is used. The reporter records each report's error and message in two
 * parallel lists. The tests check that a 200 goes unreported, that a 503 is reported with its code
 * and url and still returned, and that a thrown IOException is reported and rethrown as the same
 * object.
 */
package ru.syreno.domain.interceptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

import app.reporting.ErrorReporter;
import app.reporting.HttpLogger;

/**
 * The backend client's error reporting: a server error and a failed call are reported with the
 * request, a good answer is not, and the caller still gets the answer or the failure.
 */
public class ErrorReporterInterceptorTest {

    /**
     * reported and messages grow together, so index i in each belongs to the same report.
     */
    private final List<Throwable> reported = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private final ErrorReporter reporter = (error, message) -> {
        reported.add(error);
        messages.add(message);
    };

    /**
     * Builds a fresh client for each call; a non-null failure takes precedence, and code is then
     * ignored.
     */
    private Response call(int code, IOException failure) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ErrorReporterInterceptor(new HttpLogger(reporter)))
                .addInterceptor(chain -> {
                    if (failure != null) {
                        throw failure;
                    }
                    // Returns a response with an empty body and the status message "status" plus
                    // the code, such as "status 503".
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(code).message("status " + code).body(ResponseBody.create("", null)).build();
                })
                .build();
        // The fixed url is what the REQUEST_URL check below looks for.
        return client.newCall(new Request.Builder().url("http://127.0.0.1/v1/films").build()).execute();
    }

    @Test
    public void serverErrorsAreReportedAndStillAnswered() throws IOException {
        assertEquals(200, call(200, null).code());
        // A 200 produces no report.
        assertTrue(reported.isEmpty());

        // The 503 is still returned to the caller after being reported.
        assertEquals(503, call(503, null).code());
        // The reported error is the interceptor's own HttpException type, and its message carries
        // the code and the url.
        assertTrue(reported.get(0) instanceof ErrorReporterInterceptor.HttpException);
        assertTrue(messages.get(0).contains("RESPONSE_CODE=503"));
        assertTrue(messages.get(0).contains("REQUEST_URL=http://127.0.0.1/v1/films"));
    }

    @Test
    public void aFailedCallIsReportedAndRethrown() {
        IOException failure = new IOException("connection refused");
        // assertSame shows that the caller gets the original IOException, not a wrapper.
        IOException thrown = assertThrows(IOException.class, () -> call(0, failure));
        assertSame(failure, thrown);
        // The same exception object is the one reported, and its text appears in the message.
        assertSame(failure, reported.get(0));
        assertTrue(messages.get(0).contains("connection refused"));
    }
}
