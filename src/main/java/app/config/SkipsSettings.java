/*
 * Holds skip switches for intros, recaps and credits in movies and in episodes, three
 * automatic-skip switches for episodes, and two optional Long limits, all filled by Gson from the
 * JSON keys named in @SerializedName. Booleans stay false and the Longs stay null when their keys
 * are absent. equals, hashCode and toString all walk the eleven fields in declaration order, and
 * any new field must be added to all three.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SkipsSettings {

    @SerializedName("movieIntroSkipsEnabled")
    private final boolean movieIntroSkipsEnabled;

    @SerializedName("movieRecapSkipsEnabled")
    private final boolean movieRecapSkipsEnabled;

    @SerializedName("movieCreditSkipsEnabled")
    private final boolean movieCreditSkipsEnabled;

    @SerializedName("episodeIntroSkipsEnabled")
    private final boolean episodeIntroSkipsEnabled;

    @SerializedName("episodeRecapSkipsEnabled")
    private final boolean episodeRecapSkipsEnabled;

    @SerializedName("episodeCreditSkipsEnabled")
    private final boolean episodeCreditSkipsEnabled;

    @SerializedName("autoSkipCreditInEpisodesEnabled")
    private final boolean autoSkipCreditInEpisodesEnabled;

    @SerializedName("autoSkipIntroInEpisodesEnabled")
    private final boolean autoSkipIntroInEpisodesEnabled;

    @SerializedName("autoSkipRecapInEpisodesEnabled")
    private final boolean autoSkipRecapInEpisodesEnabled;

    @SerializedName("autoSkipDurationSec")
    private final Long autoSkipDurationSec;

    @SerializedName("maxUserInactivityForAutoSkipMinutes")
    private final Long maxUserInactivityForAutoSkipMinutes;

    // Defaults are assigned here so the boolean fields are not compile-time constants
    // and values set by reflective deserialization are actually read back.
    public SkipsSettings() {
        // Each value matches the JVM default for its type; Gson runs this no-argument constructor
        // first and then overwrites only the fields present in the JSON.
        this.movieIntroSkipsEnabled = false;
        this.movieRecapSkipsEnabled = false;
        this.movieCreditSkipsEnabled = false;
        this.episodeIntroSkipsEnabled = false;
        this.episodeRecapSkipsEnabled = false;
        this.episodeCreditSkipsEnabled = false;
        this.autoSkipCreditInEpisodesEnabled = false;
        this.autoSkipIntroInEpisodesEnabled = false;
        this.autoSkipRecapInEpisodesEnabled = false;
        this.autoSkipDurationSec = null;
        this.maxUserInactivityForAutoSkipMinutes = null;
    }

    public final boolean getAutoSkipCreditInEpisodesEnabled() {
        return this.autoSkipCreditInEpisodesEnabled;
    }

    public final Long getAutoSkipDurationSec() {
        return this.autoSkipDurationSec;
    }

    public final boolean getAutoSkipIntroInEpisodesEnabled() {
        return this.autoSkipIntroInEpisodesEnabled;
    }

    public final boolean getAutoSkipRecapInEpisodesEnabled() {
        return this.autoSkipRecapInEpisodesEnabled;
    }

    public final boolean getEpisodeCreditSkipsEnabled() {
        return this.episodeCreditSkipsEnabled;
    }

    public final boolean getEpisodeIntroSkipsEnabled() {
        return this.episodeIntroSkipsEnabled;
    }

    public final boolean getEpisodeRecapSkipsEnabled() {
        return this.episodeRecapSkipsEnabled;
    }

    public final boolean getMovieCreditSkipsEnabled() {
        return this.movieCreditSkipsEnabled;
    }

    public final boolean getMovieIntroSkipsEnabled() {
        return this.movieIntroSkipsEnabled;
    }

    public final boolean getMovieRecapSkipsEnabled() {
        return this.movieRecapSkipsEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkipsSettings)) {
            return false;
        }
        SkipsSettings skipsSettings = (SkipsSettings) obj;
        // Booleans compare with != and the two Longs with Intrinsics.areEqual. equals and hashCode
        // must cover the same eleven fields.
        if (this.movieIntroSkipsEnabled != skipsSettings.movieIntroSkipsEnabled || this.movieRecapSkipsEnabled != skipsSettings.movieRecapSkipsEnabled || this.movieCreditSkipsEnabled != skipsSettings.movieCreditSkipsEnabled || this.episodeIntroSkipsEnabled != skipsSettings.episodeIntroSkipsEnabled || this.episodeRecapSkipsEnabled != skipsSettings.episodeRecapSkipsEnabled || this.episodeCreditSkipsEnabled != skipsSettings.episodeCreditSkipsEnabled || this.autoSkipCreditInEpisodesEnabled != skipsSettings.autoSkipCreditInEpisodesEnabled || this.autoSkipIntroInEpisodesEnabled != skipsSettings.autoSkipIntroInEpisodesEnabled || this.autoSkipRecapInEpisodesEnabled != skipsSettings.autoSkipRecapInEpisodesEnabled || !Intrinsics.areEqual(this.autoSkipDurationSec, skipsSettings.autoSkipDurationSec) || !Intrinsics.areEqual(this.maxUserInactivityForAutoSkipMinutes, skipsSettings.maxUserInactivityForAutoSkipMinutes)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Booleans print as true or false and a missing Long prints as null.
        return "SkipsSettings(movieIntroSkipsEnabled=" + this.movieIntroSkipsEnabled + ", movieRecapSkipsEnabled=" + this.movieRecapSkipsEnabled + ", movieCreditSkipsEnabled=" + this.movieCreditSkipsEnabled + ", episodeIntroSkipsEnabled=" + this.episodeIntroSkipsEnabled + ", episodeRecapSkipsEnabled=" + this.episodeRecapSkipsEnabled + ", episodeCreditSkipsEnabled=" + this.episodeCreditSkipsEnabled + ", autoSkipCreditInEpisodesEnabled=" + this.autoSkipCreditInEpisodesEnabled + ", autoSkipIntroInEpisodesEnabled=" + this.autoSkipIntroInEpisodesEnabled + ", autoSkipRecapInEpisodesEnabled=" + this.autoSkipRecapInEpisodesEnabled + ", autoSkipDurationSec=" + this.autoSkipDurationSec + ", maxUserInactivityForAutoSkipMinutes=" + this.maxUserInactivityForAutoSkipMinutes + ")";
    }

    @Override
    public int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        // Booleans hash as 1 or 0 here, not as Boolean.hashCode's 1231 or 1237; with
        // movieIntroSkipsEnabled true and movieRecapSkipsEnabled false this first step gives 31.
        int i9 = ((this.movieIntroSkipsEnabled ? 1 : 0) * 31) + (this.movieRecapSkipsEnabled ? 1 : 0);
        boolean movieCreditSkipsEnabled = this.movieCreditSkipsEnabled;
        // i10 starts at 1 and is cleared only when autoSkipRecapInEpisodesEnabled is false, so it
        // becomes that ninth field's 1-or-0 term.
        int i10 = 1;
        if (movieCreditSkipsEnabled) {
            i = 1;
        } else {
            i = 0;
        }
        int i11 = (i9 * 31) + i;
        boolean episodeIntroSkipsEnabled = this.episodeIntroSkipsEnabled;
        if (episodeIntroSkipsEnabled) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        int i12 = (i11 * 31) + i2;
        boolean episodeRecapSkipsEnabled = this.episodeRecapSkipsEnabled;
        if (episodeRecapSkipsEnabled) {
            i3 = 1;
        } else {
            i3 = 0;
        }
        int i13 = (i12 * 31) + i3;
        boolean episodeCreditSkipsEnabled = this.episodeCreditSkipsEnabled;
        if (episodeCreditSkipsEnabled) {
            i4 = 1;
        } else {
            i4 = 0;
        }
        int i14 = (i13 * 31) + i4;
        boolean autoSkipCreditInEpisodesEnabled = this.autoSkipCreditInEpisodesEnabled;
        if (autoSkipCreditInEpisodesEnabled) {
            i5 = 1;
        } else {
            i5 = 0;
        }
        int i15 = (i14 * 31) + i5;
        boolean autoSkipIntroInEpisodesEnabled = this.autoSkipIntroInEpisodesEnabled;
        if (autoSkipIntroInEpisodesEnabled) {
            i6 = 1;
        } else {
            i6 = 0;
        }
        int i16 = (i15 * 31) + i6;
        boolean autoSkipRecapInEpisodesEnabled = this.autoSkipRecapInEpisodesEnabled;
        if (!autoSkipRecapInEpisodesEnabled) {
            i10 = 0;
        }
        // The extra * 31 after the ninth boolean prepares the sum for the first Long, following
        // the h = (h + x) * 31 pattern used for the remaining fields.
        int i17 = ((i16 * 31) + i10) * 31;
        Long autoSkipDurationSec = this.autoSkipDurationSec;
        // i18 stays 0 when the last Long is null; it is added after the final multiply, so the
        // last field is the only one not scaled by 31.
        int i18 = 0;
        if (autoSkipDurationSec == null) {
            i7 = 0;
        } else {
            i7 = autoSkipDurationSec.hashCode();
        }
        // With every boolean false, autoSkipDurationSec = 5 and no inactivity limit give (0 + 5) *
        // 31 + 0 = 155, since the hash of a Long 5 is 5.
        int i19 = (i17 + i7) * 31;
        Long maxUserInactivityForAutoSkipMinutes = this.maxUserInactivityForAutoSkipMinutes;
        if (maxUserInactivityForAutoSkipMinutes != null) {
            i18 = maxUserInactivityForAutoSkipMinutes.hashCode();
        }
        // Multiplies wrap on int overflow; with only movieIntroSkipsEnabled true the result is 31
        // to the tenth power truncated to 32 bits, which equals still matches because the same
        // fields are compared.
        return i19 + i18;
    }
}
