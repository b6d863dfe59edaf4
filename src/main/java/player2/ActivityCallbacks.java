/*
 * Listener for activity start, stop, resume and pause, and for changes to multi-window and
 * picture-in-picture mode. Each call receives the activity involved.
 */
package player2;

import android.app.Activity;

public interface ActivityCallbacks {
    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onMultiWindowChanged(Activity activity, boolean isInMultiWindow);

    void onPictureInPictureChanged(Activity activity, boolean isInPictureInPicture);
}
