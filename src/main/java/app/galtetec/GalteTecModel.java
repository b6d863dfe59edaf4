package app.galtetec;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gson data model holding two optional language strings, one for audio and one for subtitles.
 * Equality, hashing and the string form all use both fields and accept null in either one.
 */
public final class GalteTecModel {
    @SerializedName("audioLanguage")
    private final String audioLanguage = null;
    @SerializedName("subtitleLanguage")
    private final String subtitleLanguage = null;

    public final String getAudioLanguage() {
        return this.audioLanguage;
    }

    public final String getSubtitleLanguage() {
        return this.subtitleLanguage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalteTecModel)) {
            return false;
        }
        GalteTecModel galteTecModel = (GalteTecModel) other;
        // Intrinsics.areEqual treats two nulls as equal, so two empty models compare equal.
        if (!Intrinsics.areEqual(this.audioLanguage, galteTecModel.audioLanguage)
                || !Intrinsics.areEqual(this.subtitleLanguage, galteTecModel.subtitleLanguage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String audioLanguage = this.audioLanguage;
        int i = 0;
        // Follows the 31-multiplier scheme with null counted as 0. For example, audio "a" (hash
        // 97) and a null subtitle give 97 * 31 + 0 = 3007, and two nulls give 0.
        int hashCode = (audioLanguage == null ? 0 : audioLanguage.hashCode()) * 31;
        String subtitleLanguage = this.subtitleLanguage;
        if (subtitleLanguage != null) {
            i = subtitleLanguage.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "GalteTecModel(audioLanguage=" + this.audioLanguage + ", subtitleLanguage=" + this.subtitleLanguage + ")";
    }
}
