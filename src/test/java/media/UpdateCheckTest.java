/*
 * Serves an update answer and an apk body from a loopback HttpServer and drives UpdateApiImpl with
 * the default OkHttp client provider. Each test sets answer before calling check; the update
 * handler stores the request body so the test can see what was sent. An entry with a URL and a
 * version code gives UPDATE_AVAILABLE, an empty list gives NO_UPDATES, and a missing URL or a body
 * that is not JSON gives FAILED. openDownload returns the body stream and its length.
 */
package media;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.yandex.updater.lib.network.DefaultOkHttpClientProvider;
import com.yandex.updater.lib.network.UpdateApiImpl;
import com.yandex.updater.lib.network.UpdateStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import tj.DownloadResponse;
import tj.UpdateResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The updater asks the update server on loopback for a newer apk and downloads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateCheckTest {

    private HttpServer server;
    /**
     * Read by the handler on the server thread, so each test must set it before calling check.
     */
    private String answer;
    /**
     * Written by the handler and read once check has returned with its result.
     */
    private String requestBody;
    /**
     * The server's own address with the bound port, reused in answers as the download URL.
     */
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/updates", exchange -> {
            // Reads the whole request before replying, so the client's body is captured in full.
            requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The exact length is sent, which is what the download test's content length of 9
            // reads back.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.createContext("/app.apk", exchange -> {
            byte[] bytes = "apk-bytes".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private UpdateResult check() {
        UpdateApiImpl api = new UpdateApiImpl(RuntimeEnvironment.getApplication(), new DefaultOkHttpClientProvider());
        // A single app_id entry, which the request body is expected to carry as the installed_apps
        // array.
        return api.checkUpdate(base + "/updates", Collections.singletonMap("app_id", "tv"));
    }

    @Test
    public void newerVersionIsOffered() {
        // The download URL points back at this server.
        answer = "{\"updates\":[{\"download_url\":\"" + base + "/app.apk\",\"version_code\":42}]}";
        UpdateResult result = check();
        assertEquals(UpdateStatus.UPDATE_AVAILABLE, result.status);
        assertEquals(base + "/app.apk", result.apkUrl);
        assertEquals(Long.valueOf(42L), result.versionCode);
        assertTrue(requestBody.contains("\"installed_apps\":[{\"app_id\":\"tv\"}]"));
    }

    @Test
    public void emptyOrIncompleteAnswers() {
        answer = "{\"updates\":[]}";
        assertEquals(UpdateStatus.NO_UPDATES, check().status);

        // A version code without a URL fails and leaves apkUrl null.
        answer = "{\"updates\":[{\"version_code\":42}]}";
        UpdateResult missingUrl = check();
        assertEquals(UpdateStatus.FAILED, missingUrl.status);
        assertNull(missingUrl.apkUrl);

        // A body that cannot be parsed gives FAILED instead of an exception.
        answer = "not json";
        assertEquals(UpdateStatus.FAILED, check().status);
    }

    @Test
    public void downloadGivesTheBodyAndItsLength() throws Exception {
        UpdateApiImpl api = new UpdateApiImpl(RuntimeEnvironment.getApplication(), new DefaultOkHttpClientProvider());
        DownloadResponse response = api.openDownload(base + "/app.apk");
        // 9 is the byte length of "apk-bytes".
        assertEquals(9L, response.contentLength);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream releases the connection once the body has been copied.
        try (InputStream in = response.inputStream) {
            in.transferTo(out);
        }
        assertEquals("apk-bytes", out.toString("UTF-8"));
    }
}
