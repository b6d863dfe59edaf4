/*
 * Sends real OkHttp requests through ConnectionCheckInterceptor, which asks a ConnectivityChecker
 * about the ConnectivityManager's active network before letting a request out. Each call to
 * network gives the Robolectric shadow of the manager capabilities with a single transport type. A
 * loopback HttpServer counts the requests that arrive in sent. One test switches from cellular to
 * Ethernet; the other stops the server while on Wi-Fi.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.sun.net.httpserver.HttpServer;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import app.error.ConnectionCheckInterceptor;
import app.error.ConnectivityChecker;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import ru.syreno.data.exception.NoNetworkConnectionException;

/** Backend requests on a TV: only Wi-Fi or Ethernet counts as a connection; without one no request is sent, and a failed one while connected keeps its own error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionCheckTest {
    private final ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    private final AtomicInteger sent = new AtomicInteger();
    private HttpServer server;
    private OkHttpClient client;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            sent.incrementAndGet();
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        // Every call passes through the interceptor, so when it rejects a request the server's
        // counter stays unchanged.
        client = new OkHttpClient.Builder().addInterceptor(new ConnectionCheckInterceptor(new ConnectivityChecker(manager, 0))).build();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Each call builds fresh capabilities with only the given transport and sets them on the
     * current active network, replacing what an earlier call set.
     */
    private void network(int transport) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private void send(int port) throws Exception {
        client.newCall(new Request.Builder().url("http://127.0.0.1:" + port + "/profiles/me").build()).execute().close();
    }

    @Test
    public void onlyWifiOrEthernetLetsRequestsOut() throws Exception {
        network(NetworkCapabilities.TRANSPORT_CELLULAR);
        // Cellular alone counts as no connection: the call throws NoNetworkConnectionException and
        // sent stays at 0.
        assertThrows(NoNetworkConnectionException.class, () -> send(server.getAddress().getPort()));
        assertEquals(0, sent.get());

        network(NetworkCapabilities.TRANSPORT_ETHERNET);
        // After switching to Ethernet the same request goes out and the counter becomes 1.
        send(server.getAddress().getPort());
        assertEquals(1, sent.get());
    }

    @Test
    public void aFailureWhileConnectedKeepsItsOwnError() {
        network(NetworkCapabilities.TRANSPORT_WIFI);
        // The port is kept before the server stops, so the request targets a port nothing listens
        // on. With Wi-Fi up, the ConnectException from the connection attempt comes out as it is,
        // not as NoNetworkConnectionException.
        int closed = server.getAddress().getPort();
        server.stop(0);
        assertThrows(ConnectException.class, () -> send(closed));
    }
}
