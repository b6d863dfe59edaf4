/*
 * Implements error reporting and environment tracking on top of YandexMetrica. The subprofile,
 * person, selection, screen and content setters store named values through
 * putErrorEnvironmentValue, while profile ids go to setUserProfileID. Each call into the library
 * is wrapped so that any Throwable it raises is swallowed.
 */
package app.reporting;

import com.yandex.metrica.YandexMetrica;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class YandexMetricaTracker implements ErrorReporter, EventTracker, MetricaErrorReporter {
    @Override
    public void setSubprofileId(@Nullable Long id) {
        // A null id is stored as "-": null gives subprofileId=- and 42 gives subprofileId=42.
        String value = id == null ? null : id.toString();
        if (value == null) {
            value = "-";
        }
        putEnvironmentValue("subprofileId", value);
    }

    @Override
    public void putEnvironmentValue(@Nullable final String key, @NotNull final String event) {
        try {
            YandexMetrica.putErrorEnvironmentValue(key, event);
        } catch (Throwable unused) {
        }
    }

    @Override
    public void setUserProfileId(final String id) {
        try {
            YandexMetrica.setUserProfileID(id);
        } catch (Throwable unused) {
        }
    }

    @Override
    public void setSelectionWindowId(@NotNull final String selectionWindowId) {
        putEnvironmentValue("selectionWindowId", selectionWindowId);
    }

    @Override
    public void setSelectionId(@NotNull String selectionId) {
        putEnvironmentValue("selectionId", selectionId);
    }

    @Override
    public void setPersonId(int personId) {
        putEnvironmentValue("personId", String.valueOf(personId));
    }

    @Override
    public void setScreenName(@NotNull String screenName) {
        putEnvironmentValue("screen", screenName);
    }

    @Override
    public void reportError(@NotNull final Throwable error, @Nullable String message) {
        try {
            // The message falls back first to the throwable's own message and then to its simple
            // class name, so a bare new IllegalStateException() is reported as
            // "IllegalStateException".
            if (message == null) {
                message = error.getMessage();
            }
            if (message == null) {
                message = error.getClass().getSimpleName();
            }
            YandexMetrica.reportError(message, error);
        } catch (Throwable unused) {
        }
    }

    @Override
    public void setUserProfileLongId(@Nullable Long id) {
        String value = id == null ? null : id.toString();
        // Same "-" fallback as setSubprofileId, but here the value becomes the user profile id.
        if (value == null) {
            value = "-";
        }
        setUserProfileId(value);
    }

    @Override
    public void setContentId(@NotNull String contentId) {
        putEnvironmentValue("contentId", contentId);
    }
}
