package music;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.yandex.music.sdk.helper.api.ui.MusicUiTheme;
import com.yandex.music.sdk.helper.ui.navigator.miniplayer.MiniPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The music SDK helper's navigator views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigatorViewsTest {

    @Test
    public void aThemeChangeOfTheShownMiniPlayerKeepsTheWindowsPendingWork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MiniPlayerView player = new MiniPlayerView(activity, null);
        activity.setContentView(player);
        ShadowLooper.idleMainLooper();
        boolean[] ran = {false};
        player.postDelayed(() -> ran[0] = true, 100);

        player.setTheme(MusicUiTheme.DARK);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertTrue(ran[0]);
    }
}
