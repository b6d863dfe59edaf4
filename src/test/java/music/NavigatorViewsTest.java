/*
 * Two Robolectric tests of the helper's navigator views, each inside a bare activity. The first
 * checks that a runnable posted on the attached mini player still runs after its theme changes.
 * The second checks that hiding the quality control on a radio description's playback view hides
 * its HQ button.
 */
package music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.yandex.music.sdk.helper.api.ui.MusicUiTheme;
import com.yandex.music.sdk.helper.ui.navigator.miniplayer.MiniPlayerView;
import com.yandex.music.sdk.helper.ui.navigator.views.radio_description.NaviRadioDescriptionView;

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
        // Idling lets the attach and first layout finish, so the post below is queued on an
        // attached view.
        ShadowLooper.idleMainLooper();
        boolean[] ran = {false};
        player.postDelayed(() -> ran[0] = true, 100);

        player.setTheme(MusicUiTheme.DARK);
        // 200 ms of looper time covers the 100 ms delay; if the theme change dropped the view's
        // pending callbacks, ran would stay false.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertTrue(ran[0]);
    }

    @Test
    public void theRadioDescriptionsHqButtonFollowsTheQualityControls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NaviRadioDescriptionView view = new NaviRadioDescriptionView(activity, null);

        // The false passed to setZalroVelVisible must end up as GONE, not INVISIBLE, on the HQ
        // button.
        view.getPlaybackView().setZalroVelVisible(false);

        assertEquals(View.GONE, view.findViewById(ru.syreno.zeasn.tv.R.id.view_music_sdk_radio_description_hq).getVisibility());
    }
}
