/*
 * Runs the update download service under Robolectric against a loopback HTTP server and checks
 * both ends of the flow. The first test starts the service through its companion start, confirms
 * the manifest resolves it and drives startCommand. It registers a listener on the shared
 * components and waits on a latch for the outcome; because the server sends text rather than an
 * apk, the download ends in a parse error and no file is kept. The second test seeds the
 * components with an apk, launches the installer, then broadcasts the package-replaced action and
 * waits for the storage executor before checking that the file is gone.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.yandex.updater.lib.download.ApkDownloadService;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import components.DownloadComponents;
import components.DownloadListeners;
import qj.UpdateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * The update's download service: it downloads in the foreground, and a file that is no apk is not offered for install;
 * the downloaded apk goes to the installer, and once the app is updated it is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkDownloadTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence a copy-on-write
     * list.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Clears the static singletons so the service builds fresh ones; DownloadComponents is
        // also cleared after each test.
        DownloadComponents.instance = null;
        UpdateManager.instance = null;
        // Port 0 binds any free port; a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app.apk", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            // A plain text body, which the apk parser has to reject.
            byte[] bytes = "not an apk".getBytes();
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        DownloadComponents.instance = null;
    }

    @Test
    public void aDownloadThatIsNoApkIsNotOfferedForInstall() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ApkDownloadService.Companion.start(context, "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk", "tv");
        // Robolectric records the started service intent instead of running it; resolving that
        // intent shows the manifest declares the service.
        Intent start = shadowOf(context).getNextStartedService();
        assertNotNull(context.getPackageManager().resolveService(start, 0));

        // The lines below read DownloadComponents.instance, which setup cleared, so creating the
        // service must build it again.
        ServiceController<ApkDownloadService> service = Robolectric.buildService(ApkDownloadService.class, start).create();
        List<String> errors = new CopyOnWriteArrayList<>();
        // Every terminal callback counts the latch down, so the wait ends on success, error or
        // cancel alike.
        CountDownLatch done = new CountDownLatch(1);
        DownloadComponents.instance.getListeners().getListeners().add(new DownloadListeners.Listener() {
            public void onSuccess() { done.countDown(); }
            public void onError(String message, Throwable error) { errors.add(message); done.countDown(); }
            public void onCancelled() { done.countDown(); }
            public void onProgress(int progress) { }
        });
        // The listener is registered before the command starts, so no outcome can be missed.
        service.startCommand(0, 1);

        assertEquals(1293417, shadowOf((Service) service.get()).getLastForegroundNotificationId());
        // The download runs off the main thread; the wait is capped at ten seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Runs callbacks posted to the main looper before the results are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("/app.apk"), requested);
        // The first error message doubles as the assertion message when the prefix does not match.
        assertTrue(errors.get(0), errors.get(0).startsWith("Failed to parse downloaded apk"));
        assertNull(DownloadComponents.instance.getListeners().getApkFile());
    }

    @Test
    public void theDownloadedApkGoesToTheInstallerAndIsDeletedOnceTheAppIsUpdated() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        DownloadComponents components = new DownloadComponents(context);
        DownloadComponents.instance = components;
        // The file lies in the storage provider's directory, since the install URI below is
        // derived from its name there.
        File apk = new File(components.getStorage().getDirectoryProvider().getDirectory(), "tv.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), "apk".getBytes());
        components.getListeners().setApkFile(apk);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(components.getListeners().launchUpdate(activity, 1002, null));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
        // The installer receives a content URI from the app's file provider, not a file path.
        assertEquals("content://ru.syreno.zeasn.tv.ApkFileProvider/updater/tv.apk", install.getData().toString());

        context.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        // The broadcast reaches its receivers through the main looper, which has to run before any
        // cleanup is queued.
        shadowOf(Looper.getMainLooper()).idle();
        // Waiting for an empty task lets work submitted earlier finish first, as long as the
        // executor runs its tasks in order.
        components.getStorage().getExecutorProvider().getExecutor().submit(() -> { }).get(10, TimeUnit.SECONDS);
        assertFalse(apk.exists());
        assertNull(components.getListeners().getApkFile());
    }
}
