/*
 * Contract for sending the current user's profile; a null user is allowed.
 */
package app.reporting;

import org.jetbrains.annotations.Nullable;

import user.UserProfile2;

public interface UserProfileReporter {

    public void reportProfile(@Nullable UserProfile2 user);
}
