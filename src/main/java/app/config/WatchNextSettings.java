/*
 * Collects settings for a watch-next feature: on/off flags, auto-start flags, three button titles,
 * two Long durations and a trailer flag, all read by Gson from the @SerializedName keys. Every
 * field begins null and has only a getter, so an absent key stays null and callers must supply
 * their own default. equals, hashCode and toString cover all ten fields in the same declared
 * order.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class WatchNextSettings {

    /**
     * Boxed Boolean rather than boolean, so three states survive deserialization: true, false, or
     * null when the key was not sent.
     */
    @SerializedName("watchNextMovieEnabled")
    private final Boolean watchNextMovieEnabled = null;

    @SerializedName("watchNextSeriesEnabled")
    private final Boolean watchNextSeriesEnabled = null;

    /**
     * The auto-start flags are separate from the watch-next flags above, so each one can be set or
     * left null independently.
     */
    @SerializedName("isMovieAutoStartEnabled")
    private final Boolean isMovieAutoStartEnabled = null;

    @SerializedName("isSeriesAutoStartEnabled")
    private final Boolean isSeriesAutoStartEnabled = null;

    /**
     * Button titles may be null when the key is absent; nothing in this class substitutes a
     * fallback string.
     */
    @SerializedName("nextMovieButtonTitle")
    private final String nextMovieButtonTitle = null;

    @SerializedName("nextSeriesButtonTitle")
    private final String nextSeriesButtonTitle = null;

    @SerializedName("closeButtonTitle")
    private final String closeButtonTitle = null;

    /**
     * Boxed Long, so a missing key reads as null instead of 0; the code here applies no range
     * check.
     */
    @SerializedName("autoStartDurationSec")
    private final Long autoStartDurationSec = null;

    @SerializedName("watchNextShowDelaySec")
    private final Long watchNextShowDelaySec = null;

    @SerializedName("watchNextTrailerEnabled")
    private final Boolean watchNextTrailerEnabled = null;

    /**
     * Returns the raw boxed value, so unboxing it into a long at the call site throws
     * NullPointerException when the key was absent.
     */
    public final Long getAutoStartDurationSec() {
        return autoStartDurationSec;
    }

    public final String getCloseButtonTitle() {
        return closeButtonTitle;
    }

    public final String getNextMovieButtonTitle() {
        return nextMovieButtonTitle;
    }

    public final String getNextSeriesButtonTitle() {
        return nextSeriesButtonTitle;
    }

    /**
     * The same null caveat applies: using this directly in an if condition unboxes it and throws
     * when it is null, while comparing against Boolean.TRUE treats null as false.
     */
    public final Boolean getWatchNextMovieEnabled() {
        return watchNextMovieEnabled;
    }

    public final Boolean getWatchNextSeriesEnabled() {
        return watchNextSeriesEnabled;
    }

    public final Long getWatchNextShowDelaySec() {
        return watchNextShowDelaySec;
    }

    public final Boolean getWatchNextTrailerEnabled() {
        return watchNextTrailerEnabled;
    }

    public final Boolean getIsMovieAutoStartEnabled() {
        return isMovieAutoStartEnabled;
    }

    public final Boolean getIsSeriesAutoStartEnabled() {
        return isSeriesAutoStartEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchNextSettings)) {
            return false;
        }
        WatchNextSettings other = (WatchNextSettings) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        // Intrinsics.areEqual treats two nulls as equal and a null against a value as unequal.
        if (!Intrinsics.areEqual(watchNextMovieEnabled, other.watchNextMovieEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(watchNextSeriesEnabled, other.watchNextSeriesEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(isMovieAutoStartEnabled, other.isMovieAutoStartEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(isSeriesAutoStartEnabled, other.isSeriesAutoStartEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(nextMovieButtonTitle, other.nextMovieButtonTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(nextSeriesButtonTitle, other.nextSeriesButtonTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(closeButtonTitle, other.closeButtonTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(autoStartDurationSec, other.autoStartDurationSec)) {
            return false;
        }
        if (!Intrinsics.areEqual(watchNextShowDelaySec, other.watchNextShowDelaySec)) {
            return false;
        }
        if (!Intrinsics.areEqual(watchNextTrailerEnabled, other.watchNextTrailerEnabled)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the ten fields, with null as 0, so field order affects the
        // result. For example, if only watchNextMovieEnabled is true (Boolean hash 1231), the
        // result is 1231*31^9 wrapped to int, since the intermediate products overflow silently.
        int result = watchNextMovieEnabled == null ? 0 : watchNextMovieEnabled.hashCode();
        result = 31 * result + (watchNextSeriesEnabled == null ? 0 : watchNextSeriesEnabled.hashCode());
        result = 31 * result + (isMovieAutoStartEnabled == null ? 0 : isMovieAutoStartEnabled.hashCode());
        result = 31 * result + (isSeriesAutoStartEnabled == null ? 0 : isSeriesAutoStartEnabled.hashCode());
        result = 31 * result + (nextMovieButtonTitle == null ? 0 : nextMovieButtonTitle.hashCode());
        result = 31 * result + (nextSeriesButtonTitle == null ? 0 : nextSeriesButtonTitle.hashCode());
        result = 31 * result + (closeButtonTitle == null ? 0 : closeButtonTitle.hashCode());
        result = 31 * result + (autoStartDurationSec == null ? 0 : autoStartDurationSec.hashCode());
        result = 31 * result + (watchNextShowDelaySec == null ? 0 : watchNextShowDelaySec.hashCode());
        // The final step folds in watchNextTrailerEnabled, which keeps the chain in the same field
        // order that equals uses.
        return 31 * result + (watchNextTrailerEnabled == null ? 0 : watchNextTrailerEnabled.hashCode());
    }

    @Override
    public String toString() {
        // Copies the fields into locals before appending; StringBuilder.append prints a null field
        // as the text null.
        Boolean watchNextMovieEnabled = this.watchNextMovieEnabled;
        Boolean watchNextSeriesEnabled = this.watchNextSeriesEnabled;
        Boolean isMovieAutoStartEnabled = this.isMovieAutoStartEnabled;
        Boolean isSeriesAutoStartEnabled = this.isSeriesAutoStartEnabled;
        String nextMovieButtonTitle = this.nextMovieButtonTitle;
        String nextSeriesButtonTitle = this.nextSeriesButtonTitle;
        String closeButtonTitle = this.closeButtonTitle;
        Long autoStartDurationSec = this.autoStartDurationSec;
        Long watchNextShowDelaySec = this.watchNextShowDelaySec;
        Boolean watchNextTrailerEnabled = this.watchNextTrailerEnabled;
        StringBuilder builder = new StringBuilder("WatchNextSettings(watchNextMovieEnabled=");
        builder.append(watchNextMovieEnabled);
        builder.append(", watchNextSeriesEnabled=");
        builder.append(watchNextSeriesEnabled);
        builder.append(", isMovieAutoStartEnabled=");
        builder.append(isMovieAutoStartEnabled);
        builder.append(", isSeriesAutoStartEnabled=");
        builder.append(isSeriesAutoStartEnabled);
        builder.append(", nextMovieButtonTitle=");
        builder.append(nextMovieButtonTitle);
        builder.append(", nextSeriesButtonTitle=");
        builder.append(nextSeriesButtonTitle);
        builder.append(", closeButtonTitle=");
        builder.append(closeButtonTitle);
        builder.append(", autoStartDurationSec=");
        builder.append(autoStartDurationSec);
        builder.append(", watchNextShowDelaySec=");
        builder.append(watchNextShowDelaySec);
        builder.append(", watchNextTrailerEnabled=");
        builder.append(watchNextTrailerEnabled);
        // The closing parenthesis matches the WatchNextSettings( prefix, so the output has the
        // Name(field=value, ...) form.
        builder.append(")");
        return builder.toString();
    }
}
