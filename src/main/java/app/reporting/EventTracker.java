/*
 * Contract for recording the current user, profile, person, selection, screen and content
 * identifiers, plus arbitrary key-value pairs.
 */
package app.reporting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventTracker {
    /**
     * A null id is allowed; YandexMetricaTracker records it as "-".
     */
    void setSubprofileId(@Nullable Long id);

    void putEnvironmentValue(@Nullable String key, @NotNull String event);

    void setUserProfileId(String id);

    void setSelectionWindowId(@NotNull String selectionWindowId);

    void setSelectionId(@NotNull String selectionId);

    void setPersonId(int personId);

    void setScreenName(@NotNull String screenName);

    void setUserProfileLongId(@Nullable Long id);

    void setContentId(@NotNull String contentId);
}
