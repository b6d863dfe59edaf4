/*
 * Forwards activity lifecycle events to a MusicConnectNavigatorHelper. Starting an activity makes
 * it the helper's current activity and refreshes restrictions from the application context, while
 * stopping it or a picture-in-picture change hands the activity to the helper's
 * onActivityDestroyed. Multi-window, pause and resume events are ignored.
 */
package app.music.content;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import player2.ActivityCallbacks;
import ru.syreno.domain.music.MusicConnectNavigatorHelper;

public final class MusicConnectActivityCallbacks implements ActivityCallbacks {
    public final MusicConnectNavigatorHelper navigatorHelper;

    public MusicConnectActivityCallbacks(final MusicConnectNavigatorHelper navigatorHelper) {
        this.navigatorHelper = navigatorHelper;
    }

    @Override
    public void onMultiWindowChanged(@NotNull Activity activity, boolean bool) {

    }

    @Override
    public void onPictureInPictureChanged(@NotNull Activity activity, boolean bool) {
        navigatorHelper.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {

    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
        MusicConnectNavigatorHelper navigatorHelper = this.navigatorHelper;
        // Held weakly so the helper does not keep the activity alive after it goes away;
        // MusicConnectModule reads this reference to find the activity on which to open the
        // player.
        navigatorHelper.activityRef = new WeakReference<>(activity);
        Context context = activity.getApplicationContext();
        navigatorHelper.refreshRestrictions(context);
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        navigatorHelper.onActivityDestroyed(activity);
    }
}
