/*
 * Two Robolectric tests of the SDK's backend. The first starts a local backend server, gives the
 * device an ANDROID_ID and creates the internal provider, then builds a host config pointing at
 * that server, binds the service with it and checks the returned binder through the bridge's
 * proxy. The second drives a backend playback over a reflective player proxy that records every
 * call's name and arguments. The server field is kept only so teardown can stop it.
 */
package music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.yandex.music.sdk.IMusicBridge;
import com.yandex.music.sdk.engine.backend.MusicSdkService;
import com.yandex.music.sdk.engine.backend.playercontrol.playback.BackendPlayback;
import com.yandex.music.sdk.engine.frontend.core.HostConnectConfig;
import com.yandex.music.sdk.engine.frontend.core.HostMusicSdkConfig;
import com.yandex.music.sdk.engine.frontend.core.HostQueueSyncConfig;
import com.yandex.music.sdk.facade.InteractionTracker;
import com.yandex.music.sdk.provider.InternalProvider;

import backendstub.BackendServer;
import playback.control2.PlaybackController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The music SDK's service, bound with the host's config, starts the SDK's backend, which answers over the bridge's binder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicSdkServiceTest {
    /**
     * Set only by the first test and null in the second, which is why stop checks it before
     * stopping.
     */
    private BackendServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void aBindWithTheHostsConfigStartsTheBackendThatAnswersOverTheBridge() throws Exception {
        // Port 0 lets the server take any free port, so its URL has to be read back with url() for
        // both the redirector and the API URL in the config below.
        server = BackendServer.start(0, "stubs/backendstub/backend-data.json");
        // A device has an ANDROID_ID, whose hash the SDK sends as the device id; Robolectric's settings have none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // The provider is created before the service, so it is in place when the service's
        // onCreate runs.
        Robolectric.buildContentProvider(InternalProvider.class).create();
        HostMusicSdkConfig config = new HostMusicSdkConfig("tv", "1.0", "secret",
                new HostConnectConfig(new HostConnectConfig.Redirector(server.url()), new HostConnectConfig.Logging(false, false),
                        new HostConnectConfig.Capabilities(true, true, false, false, false, false, true), new HostConnectConfig.Player(true)),
                new HostQueueSyncConfig(false, false), false, false, false, true, false, server.url(), null, false, false, true);
        // The config travels as the "config" extra, and the same intent goes to both buildService
        // and onBind.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicSdkService.class).putExtra("config", config);

        // create() runs the service's onCreate before onBind. The raw binder is wrapped in Proxy2
        // so the calls below go through the binder interface rather than the service object.
        IMusicBridge bridge = new IMusicBridge.Stub.Proxy2(Robolectric.buildService(MusicSdkService.class, intent).create().get().onBind(intent));

        // isConnected is static, so it reflects the service created above in this process.
        assertTrue(MusicSdkService.Statics.isConnected());
        assertNotNull(bridge.getPlayerControl());
        // No sign-in is made here, so the authorizer is expected to answer with a null user.
        assertNull(bridge.getAuthorizer().getUser());
    }

    @Test
    public void thePreviousCommandOverTheBridgeGoesToThePlayersPrevious() {
        List<String> calls = new ArrayList<>();
        // The dynamic proxy records each call as its method name plus the printed argument array,
        // so previous(false) becomes "previous[false]". It returns null every time, so it only
        // suits methods whose results are ignored.
        PlaybackController player = (PlaybackController) Proxy.newProxyInstance(PlaybackController.class.getClassLoader(),
                new Class<?>[]{PlaybackController.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                });

        // The binder's setPlaying carries the previous-track command (reported as "prev").
        new BackendPlayback(false, player, new InteractionTracker()).setPlaying(false);
        // Idling runs any work the playback posted to the main looper, so the calls list is
        // complete before the check.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("previous[false]"), calls);
    }
}
