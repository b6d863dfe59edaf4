/*
 * Four Robolectric tests of the SDK helper's platform pieces. A notification action sent as a
 * pending intent reaches the listener set on the media session service. An audio-becoming-noisy
 * broadcast reaches the headset controller's listener, while a headset-plug one does not. A focus
 * change on the Android controller reaches the callback added to a composite that wraps it. The
 * image provider writes a loaded bitmap into a pipe as PNG. The only shared state is the media
 * session's static listener, which teardown clears so one test's list is never fed by another.
 */
package music;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.yandex.music.sdk.helper.api.audiofocus.AudioFocusState;
import com.yandex.music.sdk.helper.foreground.audiofocus.HeadsetController;
import com.yandex.music.sdk.helper.foreground.audiofocus.controller.AndroidAudioFocusController;
import com.yandex.music.sdk.helper.foreground.audiofocus.controller.CompositeAudioFocusController;
import com.yandex.music.sdk.helper.foreground.mediasession.MediaSessionService;
import com.yandex.music.sdk.helper.foreground.notification.MediaAction;
import com.yandex.music.sdk.helper.images.ImageProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import audiofocus2.AudioFocusCallback;
import audiofocus2.AudioFocusListener;
import video.FrameSink;
import video.FrameSinkListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The music SDK's media-button service, headset receiver, audio focus and image provider, as the manifest registers them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicSdkServicesTest {

    @After
    public void tearDown() {
        MediaSessionService.Companion.setListener(null);
    }

    @Test
    public void notificationActionReachesTheSessionListener() {
        Application app = RuntimeEnvironment.getApplication();
        List<MediaAction> actions = new ArrayList<>();
        MediaSessionService.Companion.setListener(actions::add);

        // The saved intent of the pending intent is what a tap would deliver, so starting the
        // service with it replays a notification press.
        PendingIntent pending = MediaAction.NEXT.toPendingIntent(app);
        Intent intent = shadowOf(pending).getSavedIntent();
        MediaSessionService service = Robolectric.buildService(MediaSessionService.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);
        // An intent with an unknown action is also delivered, and the single-entry assertion below
        // shows it adds nothing to the listener.
        service.onStartCommand(new Intent("com.yandex.music.sdk.helper.action.UNKNOWN"), 0, 2);

        // The NEXT constant's intent carries the SKIP action string, so the enum name and the
        // action name differ.
        assertEquals("com.yandex.music.sdk.helper.action.SKIP", intent.getAction());
        assertEquals(List.of(MediaAction.NEXT), actions);
    }

    @Test
    public void headsetUnpluggedIsReportedAsNoisy() {
        HeadsetController controller = new HeadsetController(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda count calls, since a lambda can only capture
        // effectively final locals.
        int[] noisy = {0};
        controller.setListener(() -> noisy[0]++);

        // The receiver is driven directly, with the controller's own context, rather than through
        // a real broadcast.
        controller.getReciever().onReceive(controller.getContext(), new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // A headset-plug intent with no extras must not count, so the expected total of 1 comes
        // from the noisy intent alone.
        controller.getReciever().onReceive(controller.getContext(), new Intent(Intent.ACTION_HEADSET_PLUG));

        assertEquals(1, noisy[0]);
    }

    @Test
    public void aFocusListenerHearsTheFocusChangesOfTheJoinedControllers() {
        AndroidAudioFocusController android = new AndroidAudioFocusController(RuntimeEnvironment.getApplication());
        // The composite wraps the single Android controller, and listeners added to the composite
        // hear that controller's focus changes.
        CompositeAudioFocusController<AndroidAudioFocusController> composite = new CompositeAudioFocusController<>(android);
        List<AudioFocusState> states = new ArrayList<>();
        composite.addListener(new AudioFocusCallback() {
            @Override
            public void onFocusGained(AudioFocusState state) {
                states.add(state);
            }

            @Override
            public void onFocusLost(AudioFocusState state) {
            }
        });

        // A fresh AudioFocusListener on the Android controller takes the platform's constant, here
        // a transient loss, and it reaches the callback as LOSS_TRANSIENT.
        new AudioFocusListener(android).onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);

        assertEquals(List.of(AudioFocusState.LOSS_TRANSIENT), states);
    }

    /**
     * Native graphics mode makes Bitmap compress and decode work on real pixel data, which the PNG
     * check below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void providerServesTheLoadedImageAsPng() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is set before the URI is built, and the provider is then created with the authority
        // taken from that URI, so the URI and the provider match.
        ImageProvider.targetPackageName = app.getPackageName();
        // The path and a 4 by 3 size go into the URI, and the 4x3 image asserted at the end shows
        // the size is read back from it.
        Uri uri = ImageProvider.buildUri("covers/1", 4, 3);
        ImageProvider provider = Robolectric.buildContentProvider(ImageProvider.class).create(uri.getAuthority()).get();
        List<String> paths = new ArrayList<>();
        // The loader is replaced by one that fails every load and then draws a blank ARGB_8888
        // bitmap of the sink's size. This way the test records the requested path and still gets
        // an image to encode.
        provider.imageLoader = new FrameSinkListener() {
            @Override
            public void onSinkReady(FrameSink sink) {
            }

            @Override
            public void onSinkFailed(FrameSink sink, String path) {
                paths.add(path);
                sink.draw(Bitmap.createBitmap(sink.getWidth(), sink.getHeight(), Bitmap.Config.ARGB_8888));
            }
        };

        // openFile hands back the read end of a pipe, and the image is only produced once the main
        // looper is idled.
        ParcelFileDescriptor descriptor = provider.openFile(uri, "r", null);
        ShadowLooper.idleMainLooper();
        // The image is written on the provider's own thread, and under Robolectric the pipe's
        // reader may reach its end before the writer is done: read until a whole image is there.
        Bitmap image = null;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        // A five-second deadline bounds the loop in case a whole image never arrives.
        long deadline = System.currentTimeMillis() + 5000;
        try (FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
            while (image == null && System.currentTimeMillis() < deadline) {
                int read = in.read(chunk);
                if (read > 0) {
                    png.write(chunk, 0, read);
                    // Decoding the bytes so far after each chunk gives null until the PNG is
                    // complete, and a non-null result ends the loop.
                    image = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
                } else {
                    // A read of 0, or -1 at the end of the stream, before a whole image arrives
                    // means the writer may still be busy, so the loop sleeps 10 ms and tries again
                    // until the deadline.
                    Thread.sleep(10);
                }
            }
        }

        assertEquals(List.of("covers/1"), paths);
        assertNotNull(image);
        assertEquals(4, image.getWidth());
        assertEquals(3, image.getHeight());
    }
}
