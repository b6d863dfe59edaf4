/*
 * Three boolean checks per activity: eligibility, visibility and whether it is enabled.
 */
package app.music.content;

import android.app.Activity;

public interface ActivityGate {
    boolean isEligible(Activity activity);

    boolean isVisible(Activity activity);

    boolean isEnabled(Activity activity);
}
