/*
 * Single method that starts an activity, taking an action, flags, an optional request code, an
 * intent and varargs extras.
 */
package player2;

import android.app.Activity;
import android.content.Intent;

public interface ActivityLauncher {
    void start(Activity activity, String action, boolean finishCurrent, boolean clearTop,
               int flags, Integer requestCode, Intent intent, Object... extras);
}
