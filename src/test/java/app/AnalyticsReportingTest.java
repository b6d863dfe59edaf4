/*
 * Checks what reaches the analytics recorder. An event keeps its name and parameters. An HTTP
 * error is reported with its request and response details, with the authorization value masked. An
 * error with no message is named after its class. The recorder is cleared before each test, so
 * each test reads only its own entries.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.analytics.YandexMetricaSender;
import app.reporting.HttpLogger;
import app.reporting.YandexMetricaTracker;

import com.yandex.metrica.MetricaRecorder;

import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;

import retrofit2.Response;

/** Analytics events and HTTP errors reach the analytics SDK (its stand-in records them). */
public class AnalyticsReportingTest {

    @Before
    public void clear() {
        MetricaRecorder.clear();
    }

    @Test
    public void eventGoesToAnalyticsWithItsParameters() {
        new YandexMetricaSender().trackEvent("screen_opened", Collections.singletonMap("screen", "home"));

        // Exactly one entry of kind event must be recorded, with the parameter map carried through
        // unchanged.
        List<MetricaRecorder.Entry> entries = MetricaRecorder.entries();
        assertEquals(1, entries.size());
        assertEquals("event", entries.get(0).kind);
        assertEquals("screen_opened", entries.get(0).name);
        assertEquals("home", entries.get(0).values.get("screen"));
    }

    @Test
    public void httpErrorIsReportedWithTheSecretHeaderMasked() {
        // A request with an authorization header and an ordinary header, answered below with
        // status 500.
        Request request = new Request.Builder()
                .url("http://localhost/api/films")
                .header("authorization", "OAuth 0123456789abcdef")
                .header("Accept", "application/json")
                .build();
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .request(request).protocol(Protocol.HTTP_1_1).code(500).message("Server Error").build();
        Response<?> response = Response.error(ResponseBody.create(MediaType.parse("text/plain"), "down"), raw);
        IllegalStateException error = new IllegalStateException("HTTP 500");

        new HttpLogger(new YandexMetricaTracker()).reportRetrofitError(error, response);

        MetricaRecorder.Entry entry = MetricaRecorder.entries().get(0);
        assertEquals("error", entry.kind);
        assertSame(error, entry.error);
        // The report names the URL and the status and keeps the ordinary header whole. Only a
        // leading part of the authorization value survives, followed by three stars, and the tail
        // of the token must not appear anywhere.
        assertTrue(entry.name, entry.name.contains("REQUEST_URL=http://localhost/api/films"));
        assertTrue(entry.name, entry.name.contains("authorization: OAuth 0123***"));
        assertTrue(entry.name, entry.name.contains("Accept: application/json"));
        assertTrue(entry.name, entry.name.contains("RESPONSE_CODE=500"));
        assertFalse(entry.name, entry.name.contains("456789abcdef"));
    }

    @Test
    public void shortSecretIsMaskedWhole() {
        // The header name is capitalized here and lowercase in the test above, so masking must not
        // depend on the name's case.
        Request request = new Request.Builder().url("http://localhost/").header("Authorization", "short").build();

        String text = new HttpLogger(new YandexMetricaTracker()).formatRequest(request);

        // A value this short is replaced entirely by stars.
        assertTrue(text, text.contains("Authorization: ***"));
        assertFalse(text, text.contains("short"));
    }

    @Test
    public void errorWithoutMessageIsReportedUnderItsClassName() {
        // A NullPointerException with no message, reported with a null second argument, must be
        // recorded under its simple class name.
        new YandexMetricaTracker().reportError(new NullPointerException(), null);

        assertEquals("NullPointerException", MetricaRecorder.entries().get(0).name);
    }
}
