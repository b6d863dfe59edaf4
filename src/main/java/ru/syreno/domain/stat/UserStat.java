/*
 * Reports the current user in two steps. It first passes the profile to the UserProfileReporter,
 * then sends a general user event with auth status, user id, device id, OS name and OS version.
 * The platform string and the device-id holder are supplied at construction. The device id is read
 * from the holder on each report, so a later change to the holder shows in the next event.
 */
package ru.syreno.domain.stat;

import android.os.Build;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import app.reporting.EventReporter;
import app.reporting.UserProfileReporter;
import ui.selection2.ValueHolder;
import user.UserProfile2;

public final class UserStat {

    public final String platform;
    public final UserProfileReporter authStore;
    public final EventReporter reporter;
    public final ValueHolder<String> deviceIdStore;

    public UserStat(
            UserProfileReporter authStore,
            EventReporter reporter,
            String platform,
            ValueHolder<String> deviceIdStore
    ) {
        this.authStore = authStore;
        this.reporter = reporter;
        this.platform = platform;
        this.deviceIdStore = deviceIdStore;
    }

    /**
     * reportProfile runs before the branch, so it also receives a null profile.
     */
    public void reportUser(UserProfile2 userProfile2) {
        authStore.reportProfile(userProfile2);

        // The two branches differ only in auth_status and user_id. A non-null profile sends
        // auth_yes with its own id. A null profile sends auth_no with the fixed placeholder
        // "no_user_id".
        if (userProfile2 != null) {
            reporter.reportEvent(
                    "\u0410:UserGeneral",
                    MapsKt.mapOf(
                            new Pair<String, Object>("auth_status", "auth_yes"),
                            new Pair<String, Object>("user_id", userProfile2.getId()),
                            new Pair<String, Object>("device_id", deviceIdStore.getItem()),
                            new Pair<String, Object>("os", platform),
                            new Pair<String, Object>("os_version", Build.VERSION.RELEASE)
                    )
            );

        } else {
            // The device id, platform and Build.VERSION.RELEASE fields match the signed-in branch,
            // so both kinds of event carry the same device details.
            reporter.reportEvent(
                    "\u0410:UserGeneral",
                    MapsKt.mapOf(
                            new Pair<String, Object>("auth_status", "auth_no"),
                            new Pair<String, Object>("user_id", "no_user_id"),
                            new Pair<String, Object>("device_id", deviceIdStore.getItem()),
                            new Pair<String, Object>("os", platform),
                            new Pair<String, Object>("os_version", Build.VERSION.RELEASE)
                    )
            );
        }

    }
}
