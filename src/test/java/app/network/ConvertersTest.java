/*
 * Builds Retrofit clients for UrlApi against a BackendServer started from a JSON data file and
 * checks the app's two response converters. The first test fetches one short link with each
 * converter. The second calls the Gson converter factory directly on in-memory bodies.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.lang.annotation.Annotation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.api.UrlApi;
import app.network.converters.BuiltInConverterFactory;
import app.retrofit.gson.GsonConverterFactory;
import backendstub.BackendServer;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;

/** The app's converters on the backend stand-in's answers: plain text as text, JSON through Gson. */
public class ConvertersTest {
    private BackendServer server;

    @Before
    public void setUp() throws IOException {
        // Port 0 picks a free port; url() gives the base that every Retrofit client and request
        // link is built from.
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private UrlApi api(retrofit2.Converter.Factory factory) {
        return new Retrofit.Builder().baseUrl(server.url()).addConverterFactory(factory).build().create(UrlApi.class);
    }

    @Test
    public void shortLinkAnswerIsReadAsTextButIsNoJson() throws IOException {
        String link = server.url() + "--?url=https%3A%2F%2Fexample.org%2Ffilm";
        String shortLink = api(new BuiltInConverterFactory()).fetchUrl(link).execute().body();
        assertEquals(server.url() + "s/0", shortLink);

        // The same plain-text answer read through Gson fails with an IOException.
        assertThrows(IOException.class, () -> api(new GsonConverterFactory(new Gson())).fetchUrl(link).execute());
    }

    @Test
    public void gsonConverterReadsOneDocumentAndRejectsWhatFollowsIt() throws IOException {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url()).build();
        // A lenient Gson reads past the first value, and the converter still takes one document only.
        retrofit2.Converter<ResponseBody, ?> converter = new GsonConverterFactory(new GsonBuilder().setLenient().create())
                .responseBodyConverter(String.class, new Annotation[0], retrofit);
        assertEquals("film", converter.convert(ResponseBody.create(null, "\"film\"")));
        // The two JSON strings are separated only by a space: the first alone converts, but with
        // trailing content convert throws JsonIOException.
        assertThrows(JsonIOException.class, () -> converter.convert(ResponseBody.create(null, "\"film\" \"series\"")));
    }
}
