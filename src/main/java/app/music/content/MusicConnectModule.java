/*
 * Reacts to player-visibility results. It either opens the music player screen on the helper's
 * current activity or asks the helper to show the music page, and writes a log line only when one
 * of those actions happens.
 */
package app.music.content;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.results.ResultDispatcher;
import app.scenario.state.ScenarioInformerAccess;
import com.yandex.music.sdk.helper.MusicScenarioInformerImpl;
import ru.syreno.domain.model.MusicEntity;
import ru.syreno.domain.music.MusicConnectNavigatorHelper;

public final class MusicConnectModule implements ResultDispatcher.Handler2, ResultDispatcher.Filter {
    public final MusicSdkConnector connector;
    public final MusicConnectNavigatorHelper navigatorHelper;

    public MusicConnectModule(final MusicSdkConnector connector, final MusicConnectNavigatorHelper navigatorHelper) {
        this.connector = connector;
        this.navigatorHelper = navigatorHelper;
    }

    /**
     * True opens the music player; false asks the helper to show the music page.
     */
    @Override
    public void updateMusicPlayer(boolean booleanVal) {
        if (booleanVal) {
            // The scenario-started signal is skipped while a scenario is already active.
            if (!MusicScenarioInformerImpl.INSTANCE.getScenarioActive()) {
                ScenarioInformerAccess.INSTANCE.sendScenarioStarted();
            }
            MusicConnectNavigatorHelper helper = navigatorHelper;
            final WeakReference<Activity> weakReference = helper.activityRef;
            // The reference may be unset, or its activity may already be collected; in both cases,
            // and when musicChecker reports the activity as not visible, nothing is started.
            Activity activity = weakReference == null ? null : weakReference.get();
            if (activity != null && helper.musicChecker.isVisible(activity)) {
                // Opens the "MUSIC_PLAYER" destination for an unknown MusicEntity, with every
                // other argument passed as a fixed value.
                helper.navigator.start(activity, "MUSIC_PLAYER", false, false, 0, null, null, MusicEntity.Unknown.Companion.getInstance());
                xz.a_2.a.x("ConnectDelegate").d("startMusicPlayer");
            }
        } else if (navigatorHelper.showMusicPage()) {
            // Only reached when showMusicPage returns true; a false result leaves no log line.
            xz.a_2.a.x("ConnectDelegate").d("closeMusicPlayer");
        }
    }
}
