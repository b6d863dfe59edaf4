/*
 * Holds the five strings of a music welcome screen, filled by Gson from the JSON keys named in
 * @SerializedName. There are no setters, so values arrive only through deserialization, and a key
 * missing from the JSON leaves its field null. equals, hashCode and toString cover the same five
 * fields in declaration order.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MusicWelcomeScreen {

    @SerializedName("title")
    private final String title = null;

    @SerializedName("subtitle")
    private final String subtitle = null;

    @SerializedName("okButtonCaption")
    private final String okButtonCaption = null;

    @SerializedName("cancelButtonCaption")
    private final String cancelButtonCaption = null;

    @SerializedName("backgroundUrl")
    private final String backgroundUrl = null;

    public final String getBackgroundUrl() {
        return this.backgroundUrl;
    }

    public final String getCancelButtonCaption() {
        return this.cancelButtonCaption;
    }

    public final String getOkButtonCaption() {
        return this.okButtonCaption;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicWelcomeScreen)) {
            return false;
        }
        MusicWelcomeScreen musicWelcomeScreen = (MusicWelcomeScreen) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so null on one side and a string on the other is a mismatch.
        if (!Intrinsics.areEqual(this.title, musicWelcomeScreen.title) || !Intrinsics.areEqual(this.subtitle, musicWelcomeScreen.subtitle) || !Intrinsics.areEqual(this.okButtonCaption, musicWelcomeScreen.okButtonCaption) || !Intrinsics.areEqual(this.cancelButtonCaption, musicWelcomeScreen.cancelButtonCaption) || !Intrinsics.areEqual(this.backgroundUrl, musicWelcomeScreen.backgroundUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "MusicWelcomeScreen(title=" + this.title + ", subtitle=" + this.subtitle + ", okButtonCaption=" + this.okButtonCaption + ", cancelButtonCaption=" + this.cancelButtonCaption + ", backgroundUrl=" + this.backgroundUrl + ")";
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int i = 0;
        // Fields fold in declaration order as h = (h + fieldHash) * 31, with null counting as 0;
        // if only backgroundUrl is set, the result is just its String hash, since every earlier
        // term is 0.
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        String subtitle = this.subtitle;
        int hashCode2 = (hashCode + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        String okButtonCaption = this.okButtonCaption;
        int hashCode3 = (hashCode2 + (okButtonCaption == null ? 0 : okButtonCaption.hashCode())) * 31;
        String cancelButtonCaption = this.cancelButtonCaption;
        int hashCode4 = (hashCode3 + (cancelButtonCaption == null ? 0 : cancelButtonCaption.hashCode())) * 31;
        String backgroundUrl = this.backgroundUrl;
        if (backgroundUrl != null) {
            i = backgroundUrl.hashCode();
        }
        return hashCode4 + i;
    }
}
