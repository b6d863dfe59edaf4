/*
 * Holds music feature settings that Gson reads from JSON: boolean switches, three subscription
 * stub texts, a welcome screen object and a video URL, each matched by its @SerializedName key.
 * The no-argument constructor sets the defaults. Gson uses an available no-argument constructor,
 * so any key missing from the JSON keeps its default. Getters expose part of the fields, while
 * equals, hashCode and toString cover all fourteen in declaration order.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

public final class MusicSettings {

    @SerializedName("enabled")
    private final boolean enabled;

    @SerializedName("enabledForStaff")
    private final boolean enabledForStaff;

    @SerializedName("rupVideoUrl")
    private final String rupVideoUrl;

    @SerializedName("subscriptionStubTitle")
    private final String subscriptionStubTitle;

    @SerializedName("subscriptionStubSubtitle")
    private final String subscriptionStubSubtitle;

    @SerializedName("subscriptionStubButton")
    private final String subscriptionStubButton;

    @SerializedName("welcomeScreen")
    private final MusicWelcomeScreen welcomeScreen;

    @SerializedName("musicSyncLyrics")
    private final boolean musicSyncLyrics;

    /**
     * The JSON key is spelled singlQueue while the field is singleQueue. Only the key string is
     * matched, so a document that uses the key singleQueue leaves the default true in place.
     */
    @SerializedName("singlQueue")
    private final boolean singleQueue;

    @SerializedName("hideExplicitLyrics")
    private final boolean hideExplicitLyrics;

    @SerializedName("musicSyncLyricsForStaff")
    private final boolean musicSyncLyricsForStaff;

    /**
     * Annotation strings in this class mix spellings and case ("CyvitecForAll",
     * "music_cyvitec_for_staff", "ExplicitPlayerControl"). None of them can be derived from the
     * Java field name, so each has to be kept exactly as written.
     */
    @SerializedName("CyvitecForAll")
    private final boolean cyvitecForAll;

    @SerializedName("music_cyvitec_for_staff")
    private final boolean cyvitecForStaff;

    @SerializedName("ExplicitPlayerControl")
    private final boolean explicitPlayerControl;

    /**
     * singleQueue and hideExplicitLyrics default to true, every other boolean to false, and every
     * reference to null. Gson overwrites only the fields whose keys are present. Example: JSON
     * holding only enabled=true gives enabled, singleQueue and hideExplicitLyrics true and all
     * other switches false.
     */
    public MusicSettings() {
        this.enabled = false;
        this.enabledForStaff = false;
        this.rupVideoUrl = null;
        this.subscriptionStubTitle = null;
        this.subscriptionStubSubtitle = null;
        this.subscriptionStubButton = null;
        this.welcomeScreen = null;
        this.musicSyncLyrics = false;
        this.singleQueue = true;
        this.hideExplicitLyrics = true;
        this.musicSyncLyricsForStaff = false;
        this.cyvitecForAll = false;
        this.cyvitecForStaff = false;
        this.explicitPlayerControl = false;
    }

    public final boolean isExplicitPlayerControl() {
        return this.explicitPlayerControl;
    }

    public final boolean isHideExplicitLyrics() {
        return this.hideExplicitLyrics;
    }

    public final boolean isSingleQueue() {
        return this.singleQueue;
    }

    /**
     * The three subscription stub getters return null when their keys are absent from the JSON, so
     * callers need null checks before using the text.
     */
    public final String getSubscriptionStubButton() {
        return this.subscriptionStubButton;
    }

    public final String getSubscriptionStubSubtitle() {
        return this.subscriptionStubSubtitle;
    }

    public final String getSubscriptionStubTitle() {
        return this.subscriptionStubTitle;
    }

    /**
     * Null when the welcomeScreen key is absent, because the constructor sets no default object.
     */
    public final MusicWelcomeScreen getWelcomeScreen() {
        return this.welcomeScreen;
    }

    /**
     * Booleans are compared with != and the four strings and welcomeScreen with
     * Intrinsics.areEqual. As a result, welcomeScreen equality depends on MusicWelcomeScreen's own
     * equals. The first mismatch in declaration order returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof MusicSettings)) {
            return false;
        } else {
            MusicSettings other = (MusicSettings)o;
            if (this.enabled != other.enabled) {
                return false;
            } else if (this.enabledForStaff != other.enabledForStaff) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rupVideoUrl, other.rupVideoUrl)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subscriptionStubTitle, other.subscriptionStubTitle)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subscriptionStubSubtitle, other.subscriptionStubSubtitle)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subscriptionStubButton, other.subscriptionStubButton)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.welcomeScreen, other.welcomeScreen)) {
                return false;
            } else if (this.musicSyncLyrics != other.musicSyncLyrics) {
                return false;
            } else if (this.singleQueue != other.singleQueue) {
                return false;
            } else if (this.hideExplicitLyrics != other.hideExplicitLyrics) {
                return false;
            } else if (this.musicSyncLyricsForStaff != other.musicSyncLyricsForStaff) {
                return false;
            } else if (this.cyvitecForAll != other.cyvitecForAll) {
                return false;
            } else if (this.cyvitecForStaff != other.cyvitecForStaff) {
                return false;
            } else {
                return this.explicitPlayerControl == other.explicitPlayerControl;
            }
        }
    }

    /**
     * Each boolean adds 1 or 0, not the Boolean.hashCode values, and a null reference adds 0,
     * folded with multiplier 31 in the equals order. Example: a default instance sets only
     * singleQueue and hideExplicitLyrics, the ninth and tenth of fourteen fields. That gives 31^5
     * + 31^4 = 28629151 + 923521 = 29552672.
     */
    public int hashCode() {
        int result = (this.enabled ? 1 : 0);
        result *= 31;
        result += (this.enabledForStaff ? 1 : 0);
        result *= 31;
        result += (this.rupVideoUrl == null ? 0 : this.rupVideoUrl.hashCode());
        result *= 31;
        result += (this.subscriptionStubTitle == null ? 0 : this.subscriptionStubTitle.hashCode());
        result *= 31;
        result += (this.subscriptionStubSubtitle == null ? 0 : this.subscriptionStubSubtitle.hashCode());
        result *= 31;
        result += (this.subscriptionStubButton == null ? 0 : this.subscriptionStubButton.hashCode());
        result *= 31;
        result += (this.welcomeScreen == null ? 0 : this.welcomeScreen.hashCode());
        result *= 31;
        result += (this.musicSyncLyrics ? 1 : 0);
        result *= 31;
        result += (this.singleQueue ? 1 : 0);
        result *= 31;
        result += (this.hideExplicitLyrics ? 1 : 0);
        result *= 31;
        result += (this.musicSyncLyricsForStaff ? 1 : 0);
        result *= 31;
        result += (this.cyvitecForAll ? 1 : 0);
        result *= 31;
        result += (this.cyvitecForStaff ? 1 : 0);
        result *= 31;
        result += (this.explicitPlayerControl ? 1 : 0);
        return result;
    }

    /**
     * Copies each field into a local, then lists all fourteen as name=value pairs in declaration
     * order, starting with MusicSettings( and ending with a closing parenthesis.
     */
    @Override
    public String toString() {
        boolean enabled = this.enabled;
        boolean enabledForStaff = this.enabledForStaff;
        String rupVideoUrl = this.rupVideoUrl;
        String subscriptionStubTitle = this.subscriptionStubTitle;
        String subscriptionStubSubtitle = this.subscriptionStubSubtitle;
        String subscriptionStubButton = this.subscriptionStubButton;
        MusicWelcomeScreen welcomeScreen = this.welcomeScreen;
        boolean musicSyncLyrics = this.musicSyncLyrics;
        boolean singleQueue = this.singleQueue;
        boolean hideExplicitLyrics = this.hideExplicitLyrics;
        boolean musicSyncLyricsForStaff = this.musicSyncLyricsForStaff;
        boolean cyvitecForAll = this.cyvitecForAll;
        boolean cyvitecForStaff = this.cyvitecForStaff;
        boolean explicitPlayerControl = this.explicitPlayerControl;
        StringBuilder builder = new StringBuilder();
        builder.append("MusicSettings(enabled=");
        builder.append(enabled);
        builder.append(", enabledForStaff=");
        builder.append(enabledForStaff);
        builder.append(", rupVideoUrl=");
        androidx.room.a_2.a(
                builder,
                rupVideoUrl,
                ", subscriptionStubTitle=",
                subscriptionStubTitle,
                ", subscriptionStubSubtitle=");
        androidx.room.a_2.a(
                builder,
                subscriptionStubSubtitle,
                ", subscriptionStubButton=",
                subscriptionStubButton,
                ", welcomeScreen=");
        // welcomeScreen is appended through its own toString, and a null appears as the text null.
        builder.append(welcomeScreen);
        builder.append(", musicSyncLyrics=");
        builder.append(musicSyncLyrics);
        builder.append(", singleQueue=");
        BuilderUtils.appendAll(builder, singleQueue, ", hideExplicitLyrics=", hideExplicitLyrics, ", musicSyncLyricsForStaff=");
        BuilderUtils.appendAll(builder, musicSyncLyricsForStaff, ", cyvitecForAll=", cyvitecForAll, ", cyvitecForStaff=");
        builder.append(cyvitecForStaff);
        builder.append(", explicitPlayerControl=");
        builder.append(explicitPlayerControl);
        // The closing parenthesis is appended only after explicitPlayerControl, so a field added
        // to the class has to be listed before this line.
        builder.append(")");
        return builder.toString();
    }
}
