/*
 * Checks how ErrorProcessor routes failures. An HttpException goes to the reporter callback with
 * the response's status message. Any other exception becomes an ERROR event in MetricaRecorder,
 * carrying the device id. handleApiErrors sends failed responses to the event sink unless their
 * code is listed as handled. setUp builds one processor per test from a fixed device id, a sink
 * that collects pair events into sent, and a lambda that collects reporter calls into reported.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.debug.DefaultDebugger;
import app.debug.ErrorDebugger;
import app.debug.MetricaEventReporter;
import app.error.ErrorProcessor;
import app.monitoring.qos.EventSink;
import app.monitoring.qos.ReporterHolder;

import com.yandex.metrica.MetricaRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;

import ui.selection.ValueHolder;

/** ErrorProcessor sends HTTP failures to the error reporter and any other error to the debug events. */
public class ErrorProcessingTest {
    /**
     * Each reporter call is stored as {error, message}, in call order.
     */
    private final List<Object[]> reported = new ArrayList<>();
    /**
     * Each event the sink receives through sendPairs, stored as an insertion-ordered map.
     */
    private final List<Map<String, Object>> sent = new ArrayList<>();
    private ErrorProcessor processor;

    @Before
    public void setUp() {
        // MetricaRecorder keeps its entries statically across tests, so it is emptied first.
        // Without this, entries().get(0) could return an event left by an earlier test.
        MetricaRecorder.clear();
        // The holder always answers device-1 and ignores writes, so the device id in events is
        // known in advance.
        ValueHolder<String> deviceId = new ValueHolder<String>() {
            @Override
            public void setItem(String item) {
            }

            @Override
            public String getItem() {
                return "device-1";
            }
        };
        // send(Map) does nothing; only events sent through sendPairs are checked.
        EventSink sink = new EventSink() {
            @Override
            public void send(Map<String, ?> params) {
            }

            @Override
            public void sendPairs(Pair<String, ?>... pairs) {
                Map<String, Object> event = new java.util.LinkedHashMap<>();
                for (Pair<String, ?> pair : pairs) {
                    event.put(pair.getFirst(), pair.getSecond());
                }
                sent.add(event);
            }
        };
        // The default and error debuggers share one reporter, so both write to MetricaRecorder.
        MetricaEventReporter reporter = new MetricaEventReporter();
        processor = new ErrorProcessor(new ReporterHolder(sink), new DefaultDebugger(reporter, deviceId),
                new ErrorDebugger(reporter, deviceId), (error, message) -> reported.add(new Object[]{error, message}));
    }

    @Test
    public void otherErrorBecomesDebugEventWithDeviceId() throws Exception {
        processor.process(new IllegalStateException("boom"));

        // A non-HTTP error must not reach the reporter callback.
        assertTrue(reported.isEmpty());
        MetricaRecorder.Entry entry = MetricaRecorder.entries().get(0);
        assertEquals("ERROR", entry.name);
        // The event's attributes arrive as one JSON string under the json key.
        JSONObject json = new JSONObject((String) entry.values.get("json"));
        assertEquals("device-1", json.getString("device_id"));
        assertEquals("IllegalStateException", json.getString("exception"));
        assertEquals("boom", json.getString("message"));
        // Only the shape of the date is checked, because the value depends on the clock.
        assertTrue(json.getString("local_time").matches("\\d{4}-\\d\\d-\\d\\dT.*"));
    }

    @Test
    public void httpErrorGoesToErrorReporterWithResponseMessage() {
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .request(new Request.Builder().url("http://localhost/films").build())
                .protocol(Protocol.HTTP_1_1).code(503).message("Unavailable").build();
        // This is a 503 failure whose raw message is Unavailable and whose body is down. The
        // message, not the body, is expected to be reported.
        HttpException error = new HttpException(Response.error(ResponseBody.create(MediaType.parse("text/plain"), "down"), raw));

        processor.process(error);

        assertEquals(1, reported.size());
        assertSame(error, reported.get(0)[0]);
        assertEquals("Unavailable", reported.get(0)[1]);
        // An HTTP error produces no debug event.
        assertTrue(MetricaRecorder.entries().isEmpty());
    }

    @Test
    public void apiErrorResponsesAreReportedUnlessHandledAndKeepTheirBody() throws Exception {
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .request(new Request.Builder().url("http://localhost/films?id=1").build())
                .protocol(Protocol.HTTP_1_1).code(500).message("Error").build();
        Response<String> failed = Response.error(ResponseBody.create(MediaType.parse("text/plain"), "broken"), raw);

        // With no handled codes, the 500 response is reported and still passed on. blockingFirst
        // takes the single item emitted.
        Response<String> result = app.util2.ApiErrorsKt.handleApiErrors(io.reactivex.Observable.just(failed), processor)
                .blockingFirst();

        // The body read for the report is put back, so the caller can still read it.
        assertEquals("broken", result.errorBody().string());
        assertEquals("ErrorApiResponse", sent.get(0).get("type"));
        // details joins the method, the full URL, the code and the text of the error body.
        assertEquals("GET http://localhost/films?id=1, code: 500, body: broken", sent.get(0).get("details"));
        assertEquals("UNHANDLED_API_ERROR", sent.get(1).get("type"));
        // status is an int, not a string.
        assertEquals(500, sent.get(1).get("status"));
        JSONObject json = new JSONObject((String) MetricaRecorder.entries().get(0).values.get("json"));
        // The debug event carries the URL percent-encoded: each ':' becomes %3A, '/' becomes %2F,
        // '?' becomes %3F and '=' becomes %3D.
        assertEquals("http%3A%2F%2Flocalhost%2Ffilms%3Fid%3D1", json.getString("url"));

        // A known code that the caller handles is reported by neither.
        sent.clear();
        // The same request with code 404, which is then passed after the processor as a handled
        // code.
        okhttp3.Response notFound = raw.newBuilder().code(404).build();
        app.util2.ApiErrorsKt.handleApiErrors(io.reactivex.Observable.just(
                Response.error(ResponseBody.create(MediaType.parse("text/plain"), ""), notFound)), processor, 404).blockingFirst();
        assertTrue(sent.isEmpty());
    }

    @Test
    public void eventWithoutAttributesIsSentWithoutPayload() {
        new MetricaEventReporter().report("PING");

        // A report with no attributes has no json entry at all, rather than an empty JSON string.
        assertNull(MetricaRecorder.entries().get(0).values.get("json"));
    }
}
