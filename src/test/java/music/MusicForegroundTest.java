package music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.yandex.music.sdk.helper.MusicScenarioInformerImpl;
import com.yandex.music.sdk.helper.foreground.core.MusicForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import screens.ProgramScreensTest;
import start.ServiceBinding;

/** App from the manifest sets up the music SDK's foreground helper: a music scenario holds its player service in the foreground. */
@RunWith(ProgramScreensTest.OwnProcess.class)
@Config(shadows = ServiceBinding.class)
public class MusicForegroundTest {

    @Test
    public void aMusicScenarioHoldsThePlayerServiceInTheForegroundUntilItEnds() {
        Application app = RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID, whose hash the SDK's backend takes as the device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5eed");

        MusicScenarioInformerImpl.INSTANCE.notifyScenarioStarted();
        shadowOf(Looper.getMainLooper()).idle();

        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MusicForegroundService.class.getName(), start.getComponent().getClassName());
        MusicForegroundService service = Robolectric.buildService(MusicForegroundService.class, start).create().startCommand(0, 1).get();
        assertEquals(10505, shadowOf(service).getLastForegroundNotificationId());

        MusicScenarioInformerImpl.INSTANCE.notifyScenarioFinished("1");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MusicForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
