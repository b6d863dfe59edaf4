/*
 * Checks the JSON layer between Retrofit and the backend API. A Retrofit built on
 * GsonConverterFactory writes a request map as compact JSON, and reads a response body into a map
 * but rejects a body that has a second value after the first. NumberAwareObjectAdapter reads whole
 * numbers as exact longs. Each test builds its own Retrofit through retrofit(), so the tests share
 * no state.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.gson.NumberAwareObjectAdapter;
import app.retrofit.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** Request and response bodies of the backend API go through Gson. */
public class ApiJsonTest {
    /**
     * The anonymous TypeToken subclass keeps the Map<String, Object> type arguments that a plain
     * class literal would lose. Both converters are requested for this type.
     */
    private static final Type MAP = new TypeToken<Map<String, Object>>() {}.getType();

    /**
     * Retrofit.Builder needs a base URL to build, but no request is ever sent. The flag turns on
     * Gson leniency, and only the response test asks for it.
     */
    private static Retrofit retrofit(boolean lenient) {
        GsonBuilder builder = new GsonBuilder();
        if (lenient) {
            builder.setLenient();
        }
        return new Retrofit.Builder()
                .baseUrl("http://localhost/")
                .addConverterFactory(new GsonConverterFactory(builder.create()))
                .build();
    }

    @Test
    public void requestIsWrittenAsJson() throws Exception {
        Converter<Object, RequestBody> converter =
                retrofit(false).requestBodyConverter(MAP, new Annotation[0], new Annotation[0]);

        RequestBody body = converter.convert(Collections.singletonMap("filmId", "42"));
        Buffer sink = new Buffer();
        body.writeTo(sink);

        assertEquals("{\"filmId\":\"42\"}", sink.readUtf8());
        // The converter sets the content type, and it includes the UTF-8 charset.
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
    }

    @Test
    public void responseIsReadAndTrailingContentRejected() throws Exception {
        Converter<ResponseBody, Object> converter = retrofit(true).responseBodyConverter(MAP, new Annotation[0]);
        MediaType json = MediaType.get("application/json");

        Map<?, ?> parsed = (Map<?, ?>) converter.convert(ResponseBody.create(json, "{\"title\":\"Film\"}"));
        assertEquals("Film", parsed.get("title"));

        // The first object alone would parse. The leftover second value makes the converter fail
        // with JsonIOException, even with a lenient Gson.
        assertThrows(JsonIOException.class,
                () -> converter.convert(ResponseBody.create(json, "{\"title\":\"Film\"} {\"title\":\"Other\"}")));
    }

    @Test
    public void numbersKeepWholeValuesExactAndOtherTokensGoToTheDelegate() throws Exception {
        NumberAwareObjectAdapter<Object> adapter = new NumberAwareObjectAdapter<>(new Gson().getAdapter(Object.class));

        // 9007199254740993 is 2^53 + 1, the first whole number a double cannot hold. As a double
        // it would round to 9007199254740992, so getting an equal long back shows the value stayed
        // exact.
        assertEquals(9007199254740993L, adapter.fromJson("9007199254740993"));
        // A fraction still comes back as a Double. A string token is not a number, so it goes to
        // the wrapped Object adapter and comes back unchanged.
        assertEquals(2.5, adapter.fromJson("2.5"));
        assertEquals("text", adapter.fromJson("\"text\""));
    }
}
