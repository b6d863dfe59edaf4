/*
 * Converts music-queue JSON in both directions with the app's own converters, called the way
 * Retrofit would call them. The response tests build a JsonConverterFactory and register one DTO
 * parser on it. They then ask it for the converter of ApiResponse<Dto> and feed that converter a
 * ResponseBody. The request test runs a body DTO through JsonRequestConverter and reads the
 * written bytes back as JSON. The last test carries a parsed QueueDto on into QueueConverter, so
 * it covers the JSON layer and the mapping to the player's queue together.
 */
package app.queue3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.json2.JsonConverterFactory;
import app.json2.JsonRequestConverter;
import app.queue2.QueueConverter;
import com.google.gson.reflect.TypeToken;
import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Date;
import network.ApiResponse;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import playback.queue.UnifiedQueue;
import org.json.JSONObject;
import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Converter;

/** The queue requests and responses of the music API, through the converters Retrofit is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QueueJsonTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aCreatedQueueIsReadFromTheResultAndAValueOfTheWrongTypeIsSkipped() throws Exception {
        // The factory knows only the types given to addParser, which is why the String lookup at
        // the end of this test comes back null.
        JsonConverterFactory factory = new JsonConverterFactory().addParser(CreatedQueueDto.class, new CreatedQueueDtoParser());
        // The type asked for is the wrapped ApiResponse<CreatedQueueDto>, built with TypeToken
        // because a generic type can't be written as a class literal; the annotations and Retrofit
        // arguments are not needed here, so an empty array and null are enough.
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(
                TypeToken.getParameterized(ApiResponse.class, CreatedQueueDto.class).getType(), new Annotation[0], null);
        // "id" holds an array where the DTO takes a single value, and "extra" is a key the DTO has
        // no field for; "invocationInfo" sits next to "result" in the wrapper.
        String json = "{\"invocationInfo\":{\"req-id\":\"r1\"},\"result\":"
                + "{\"id\":[1,2],\"extra\":{\"a\":1},\"modified\":\"2021-03-01T12:30:00+03:00\"}}";
        ApiResponse<CreatedQueueDto> response = (ApiResponse<CreatedQueueDto>) converter.convert(
                ResponseBody.create(MediaType.parse("application/json"), json));

        CreatedQueueDto queue = response.getResult();
        // The mistyped id is dropped to null instead of failing the whole response.
        assertNull(queue.id);
        // The expected instant is the string's clock time less its +03:00 offset, so the parser
        // must apply the offset rather than read the time as UTC.
        assertEquals(new Date(1614591000000L), queue.modified);
        // A null converter is Retrofit's sign that a factory declines a type, so the next factory
        // is asked.
        assertNull(factory.responseBodyConverter(String.class, new Annotation[0], null));
    }

    @Test
    public void theCreateBodyCarriesContextTracksAndIndexAndLeavesOutNulls() throws Exception {
        // The context's third argument and every optional field of the second track are null, and
        // the asserts below count keys to show that nulls are left out of the JSON.
        CreateQueueBodyDto body = new CreateQueueBodyDto(new QueueContextDto("playlist", "p1", null),
                Arrays.asList(new QueueTrackDto("t1", "a1", "radio", 1.5), new QueueTrackDto("t2", null, null, null)),
                1, "desktop", Boolean.TRUE);
        // The converter returns Object, hence the cast; writing into an okio Buffer gives the
        // exact bytes a request would send.
        RequestBody request = (RequestBody) new JsonRequestConverter(new CreateQueueBodyConverter()).convert(body);
        Buffer buffer = new Buffer();
        request.writeTo(buffer);
        JSONObject json = new JSONObject(buffer.readUtf8());

        JSONObject context = json.getJSONObject("context");
        // Two keys, not three: the null third context value is absent.
        assertEquals(2, context.length());
        assertEquals("p1", context.getString("id"));
        assertEquals("playlist", context.getString("type"));
        assertEquals(2, json.getJSONArray("tracks").length());
        assertEquals(1.5, json.getJSONArray("tracks").getJSONObject(0).getDouble("positionSec"), 0.0);
        // Only trackId is left in the second track after its three null fields are dropped.
        assertEquals(1, json.getJSONArray("tracks").getJSONObject(1).length());
        // The constructor's index goes out under "currentIndex", and "from" and "isInteractive"
        // come from the last two arguments.
        assertEquals(1, json.getInt("currentIndex"));
        assertEquals("desktop", json.getString("from"));
        assertEquals(true, json.getBoolean("isInteractive"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aQueueIsReadWithItsTracksContextAndCurrentIndex() throws Exception {
        JsonConverterFactory factory = new JsonConverterFactory().addParser(QueueDto.class, new QueueDtoParser());
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(
                TypeToken.getParameterized(ApiResponse.class, QueueDto.class).getType(), new Annotation[0], null);
        // The second track has only a trackId, and the first carries an "extra" key the DTO does
        // not know.
        String json = "{\"result\":{\"id\":\"q1\",\"context\":{\"type\":\"album\",\"id\":\"a1\"},"
                + "\"tracks\":[{\"trackId\":\"t1\",\"albumId\":\"a1\",\"positionSec\":12.5,\"extra\":1},{\"trackId\":\"t2\"}],"
                + "\"currentIndex\":1}}";
        QueueDto queue = ((ApiResponse<QueueDto>) converter.convert(
                ResponseBody.create(MediaType.parse("application/json"), json))).getResult();

        assertEquals("q1", queue.id);
        assertEquals("album", queue.context.type);
        // The JSON key "currentIndex" lands in the field currentTrackIndex.
        assertEquals(Integer.valueOf(1), queue.currentTrackIndex);
        assertEquals(2, queue.tracks.size());
        assertEquals("t1", queue.tracks.get(0).trackId);
        assertEquals(Double.valueOf(12.5), queue.tracks.get(0).positionSec);
        // A key absent from the JSON leaves its field null.
        assertNull(queue.tracks.get(1).albumId);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCommonQueueWithNoTracksConvertsAtIndexZero() throws Exception {
        Converter<ResponseBody, ?> converter = new JsonConverterFactory().addParser(QueueDto.class, new QueueDtoParser())
                .responseBodyConverter(TypeToken.getParameterized(ApiResponse.class, QueueDto.class).getType(), new Annotation[0], null);
        String json = "{\"result\":{\"id\":\"q1\",\"context\":{\"type\":\"album\",\"id\":\"a1\"},\"tracks\":[],\"currentIndex\":0}}";
        // toQueue's result is cast to CommonQueue, so the test also requires that a plain queue
        // result maps to that variant.
        UnifiedQueue.CommonQueue queue = (UnifiedQueue.CommonQueue) QueueConverter.toQueue(((ApiResponse<QueueDto>) converter.convert(
                ResponseBody.create(MediaType.parse("application/json"), json))).getResult());

        assertEquals("q1", queue.id);
        assertTrue(queue.tracks.isEmpty());
        // An empty track list with index 0 converts without failing and keeps 0 as its current
        // index.
        assertEquals(0, queue.currentTrackIndex);
    }
}
