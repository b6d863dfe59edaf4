/*
 * Holds two parallel groups of fullscreen display settings, one for adding to a playlist and one
 * for opening in music. Each group has a background, a foreground without QR, a button title and
 * four Float values for QR size and position. Gson fills the fields from JSON by their
 * @SerializedName keys, and any field whose key is absent keeps its initial null. Callers read
 * values through the getters and use the two completeness checks, both built on isSet, to learn
 * whether a group has all three of its strings. equals, hashCode and toString all cover the
 * fourteen fields in one fixed order.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is final and there are no setters, so once Gson has filled an instance its values do
 * not change through this class.
 */
public final class MusicDeepdiveSettings {

    /**
     * Gson matches the key string in each annotation, not the Java field name. Renaming a field
     * therefore keeps deserialization working, but editing a key string makes that field quietly
     * stay null.
     */
    @SerializedName("addToPlaylistFullscreenBackground")
    private final String addToPlaylistFullscreenBackground = null;

    @SerializedName("addToPlaylistFullscreenForegroundWithoutQr")
    private final String addToPlaylistFullscreenForegroundWithoutQr = null;

    @SerializedName("addToPlaylistFullscreenButtonTitle")
    private final String addToPlaylistFullscreenButtonTitle = null;

    /**
     * The four QR values are boxed Float rather than float, so a missing key leaves null instead
     * of 0.0f. Neither completeness check looks at them.
     */
    @SerializedName("addToPlaylistFullscreenQrCodeWidth")
    private final Float addToPlaylistFullscreenQrCodeWidth = null;

    @SerializedName("addToPlaylistFullscreenQrCodeHeight")
    private final Float addToPlaylistFullscreenQrCodeHeight = null;

    @SerializedName("addToPlaylistFullscreenQrCodeCoordX")
    private final Float addToPlaylistFullscreenQrCodeCoordX = null;

    @SerializedName("addToPlaylistFullscreenQrCodeCoordY")
    private final Float addToPlaylistFullscreenQrCodeCoordY = null;

    /**
     * The open-in-music group mirrors the add-to-playlist group key for key. equals, hashCode and
     * toString list both groups in the same order, so a new field has to be added to all three.
     */
    @SerializedName("openInMusicFullscreenBackground")
    private final String openInMusicFullscreenBackground = null;

    @SerializedName("openInMusicFullscreenForegroundWithoutQr")
    private final String openInMusicFullscreenForegroundWithoutQr = null;

    @SerializedName("openInMusicFullscreenButtonTitle")
    private final String openInMusicFullscreenButtonTitle = null;

    @SerializedName("openInMusicFullscreenQrCodeWidth")
    private final Float openInMusicFullscreenQrCodeWidth = null;

    @SerializedName("openInMusicFullscreenQrCodeHeight")
    private final Float openInMusicFullscreenQrCodeHeight = null;

    @SerializedName("openInMusicFullscreenQrCodeCoordX")
    private final Float openInMusicFullscreenQrCodeCoordX = null;

    @SerializedName("openInMusicFullscreenQrCodeCoordY")
    private final Float openInMusicFullscreenQrCodeCoordY = null;

    /**
     * Each getter returns the stored value as is, so any of them can return null. The three
     * add-to-playlist strings are known to be non-null only after
     * isAddToPlaylistFullscreenComplete has returned true.
     */
    public final String getAddToPlaylistFullscreenBackground() {
        return this.addToPlaylistFullscreenBackground;
    }

    public final String getAddToPlaylistFullscreenButtonTitle() {
        return this.addToPlaylistFullscreenButtonTitle;
    }

    public final String getAddToPlaylistFullscreenForegroundWithoutQr() {
        return this.addToPlaylistFullscreenForegroundWithoutQr;
    }

    /**
     * The Float getters can also return null, and auto-unboxing that into a float throws a
     * NullPointerException. No completeness check guards them.
     */
    public final Float getAddToPlaylistFullscreenQrCodeCoordX() {
        return this.addToPlaylistFullscreenQrCodeCoordX;
    }

    public final Float getAddToPlaylistFullscreenQrCodeCoordY() {
        return this.addToPlaylistFullscreenQrCodeCoordY;
    }

    public final Float getAddToPlaylistFullscreenQrCodeHeight() {
        return this.addToPlaylistFullscreenQrCodeHeight;
    }

    public final Float getAddToPlaylistFullscreenQrCodeWidth() {
        return this.addToPlaylistFullscreenQrCodeWidth;
    }

    public final String getOpenInMusicFullscreenBackground() {
        return this.openInMusicFullscreenBackground;
    }

    public final String getOpenInMusicFullscreenButtonTitle() {
        return this.openInMusicFullscreenButtonTitle;
    }

    public final String getOpenInMusicFullscreenForegroundWithoutQr() {
        return this.openInMusicFullscreenForegroundWithoutQr;
    }

    public final Float getOpenInMusicFullscreenQrCodeCoordX() {
        return this.openInMusicFullscreenQrCodeCoordX;
    }

    public final Float getOpenInMusicFullscreenQrCodeCoordY() {
        return this.openInMusicFullscreenQrCodeCoordY;
    }

    public final Float getOpenInMusicFullscreenQrCodeHeight() {
        return this.openInMusicFullscreenQrCodeHeight;
    }

    public final Float getOpenInMusicFullscreenQrCodeWidth() {
        return this.openInMusicFullscreenQrCodeWidth;
    }

    /**
     * True only when the background, foreground-without-QR and button title strings are all
     * non-null. The QR values are not checked, so a true result still allows a null QR size or
     * position. Example: with background and foreground set and button title null, the last isSet
     * call returns false and so does the whole check.
     */
    public final boolean isAddToPlaylistFullscreenComplete() {
        return (isSet(this.addToPlaylistFullscreenBackground)
                && (isSet(this.addToPlaylistFullscreenForegroundWithoutQr)
                && isSet(this.addToPlaylistFullscreenButtonTitle)));
    }

    /**
     * Same rule as the add-to-playlist check, applied to the three open-in-music strings. The QR
     * values are again left unchecked.
     */
    public final boolean isOpenInMusicFullscreenComplete() {
        return (isSet(this.openInMusicFullscreenBackground)
                && (isSet(this.openInMusicFullscreenForegroundWithoutQr)
                && isSet(this.openInMusicFullscreenButtonTitle)));
    }

    /**
     * Compares all fourteen fields in declaration order and returns false at the first difference.
     * Intrinsics.areEqual treats two nulls as equal and a null against a non-null as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MusicDeepdiveSettings)) {
            return false;
        } else {
            MusicDeepdiveSettings other = (MusicDeepdiveSettings)o;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.addToPlaylistFullscreenBackground, other.addToPlaylistFullscreenBackground)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.addToPlaylistFullscreenForegroundWithoutQr, other.addToPlaylistFullscreenForegroundWithoutQr)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.addToPlaylistFullscreenButtonTitle, other.addToPlaylistFullscreenButtonTitle)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.addToPlaylistFullscreenQrCodeWidth, other.addToPlaylistFullscreenQrCodeWidth)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.addToPlaylistFullscreenQrCodeHeight, other.addToPlaylistFullscreenQrCodeHeight)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.addToPlaylistFullscreenQrCodeCoordX, other.addToPlaylistFullscreenQrCodeCoordX)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.addToPlaylistFullscreenQrCodeCoordY, other.addToPlaylistFullscreenQrCodeCoordY)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.openInMusicFullscreenBackground, other.openInMusicFullscreenBackground)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.openInMusicFullscreenForegroundWithoutQr, other.openInMusicFullscreenForegroundWithoutQr)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.openInMusicFullscreenButtonTitle, other.openInMusicFullscreenButtonTitle)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.openInMusicFullscreenQrCodeWidth, other.openInMusicFullscreenQrCodeWidth)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.openInMusicFullscreenQrCodeHeight, other.openInMusicFullscreenQrCodeHeight)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) this.openInMusicFullscreenQrCodeCoordX, other.openInMusicFullscreenQrCodeCoordX)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual((Object) this.openInMusicFullscreenQrCodeCoordY, other.openInMusicFullscreenQrCodeCoordY);
            }
        }
    }

    /**
     * Folds the same fourteen fields, in the same order as equals, with multiplier 31. A null
     * field adds 0, so equal objects get equal hashes, and int overflow wraps silently. Example:
     * with every field null the result is 0. With only the first string set, to a value whose hash
     * is h, the result is h times 31 to the thirteenth power, wrapped to 32 bits.
     */
    public int hashCode() {
        int result = (this.addToPlaylistFullscreenBackground == null ? 0 : this.addToPlaylistFullscreenBackground.hashCode());
        result *= 31;
        result += (this.addToPlaylistFullscreenForegroundWithoutQr == null ? 0 : this.addToPlaylistFullscreenForegroundWithoutQr.hashCode());
        result *= 31;
        result += (this.addToPlaylistFullscreenButtonTitle == null ? 0 : this.addToPlaylistFullscreenButtonTitle.hashCode());
        result *= 31;
        result += (this.addToPlaylistFullscreenQrCodeWidth == null ? 0 : this.addToPlaylistFullscreenQrCodeWidth.hashCode());
        result *= 31;
        result += (this.addToPlaylistFullscreenQrCodeHeight == null ? 0 : this.addToPlaylistFullscreenQrCodeHeight.hashCode());
        result *= 31;
        result += (this.addToPlaylistFullscreenQrCodeCoordX == null ? 0 : this.addToPlaylistFullscreenQrCodeCoordX.hashCode());
        result *= 31;
        result += (this.addToPlaylistFullscreenQrCodeCoordY == null ? 0 : this.addToPlaylistFullscreenQrCodeCoordY.hashCode());
        result *= 31;
        result += (this.openInMusicFullscreenBackground == null ? 0 : this.openInMusicFullscreenBackground.hashCode());
        result *= 31;
        result += (this.openInMusicFullscreenForegroundWithoutQr == null ? 0 : this.openInMusicFullscreenForegroundWithoutQr.hashCode());
        result *= 31;
        result += (this.openInMusicFullscreenButtonTitle == null ? 0 : this.openInMusicFullscreenButtonTitle.hashCode());
        result *= 31;
        result += (this.openInMusicFullscreenQrCodeWidth == null ? 0 : this.openInMusicFullscreenQrCodeWidth.hashCode());
        result *= 31;
        result += (this.openInMusicFullscreenQrCodeHeight == null ? 0 : this.openInMusicFullscreenQrCodeHeight.hashCode());
        result *= 31;
        result += (this.openInMusicFullscreenQrCodeCoordX == null ? 0 : this.openInMusicFullscreenQrCodeCoordX.hashCode());
        result *= 31;
        result += (this.openInMusicFullscreenQrCodeCoordY == null ? 0 : this.openInMusicFullscreenQrCodeCoordY.hashCode());
        return result;
    }

    /**
     * Rejects only null and never inspects the string's content. It reads no instance state.
     */
    public final boolean isSet(String value) {
        return value != null;
    }

    /**
     * Copies every field into a local first, then builds a name=value listing of all fourteen
     * fields in declaration order, opening with the class name and a parenthesis.
     */
    @Override
    public String toString() {
        String addToPlaylistFullscreenBackground = this.addToPlaylistFullscreenBackground;
        String addToPlaylistFullscreenForegroundWithoutQr = this.addToPlaylistFullscreenForegroundWithoutQr;
        String addToPlaylistFullscreenButtonTitle = this.addToPlaylistFullscreenButtonTitle;
        Float addToPlaylistFullscreenQrCodeWidth = this.addToPlaylistFullscreenQrCodeWidth;
        Float addToPlaylistFullscreenQrCodeHeight = this.addToPlaylistFullscreenQrCodeHeight;
        Float addToPlaylistFullscreenQrCodeCoordX = this.addToPlaylistFullscreenQrCodeCoordX;
        Float addToPlaylistFullscreenQrCodeCoordY = this.addToPlaylistFullscreenQrCodeCoordY;
        String openInMusicFullscreenBackground = this.openInMusicFullscreenBackground;
        String openInMusicFullscreenForegroundWithoutQr = this.openInMusicFullscreenForegroundWithoutQr;
        String openInMusicFullscreenButtonTitle = this.openInMusicFullscreenButtonTitle;
        Float openInMusicFullscreenQrCodeWidth = this.openInMusicFullscreenQrCodeWidth;
        Float openInMusicFullscreenQrCodeHeight = this.openInMusicFullscreenQrCodeHeight;
        Float openInMusicFullscreenQrCodeCoordX = this.openInMusicFullscreenQrCodeCoordX;
        Float openInMusicFullscreenQrCodeCoordY = this.openInMusicFullscreenQrCodeCoordY;
        StringBuilder builder = androidx.constraintlayout.core.parser.a_2.a(
                "MusicDeepdiveSettings(addToPlaylistFullscreenBackground=",
                addToPlaylistFullscreenBackground,
                ", addToPlaylistFullscreenForegroundWithoutQr=",
                addToPlaylistFullscreenForegroundWithoutQr,
                ", addToPlaylistFullscreenButtonTitle=");
        // Values passed straight to StringBuilder.append print a null reference as the text null
        // rather than failing.
        builder.append(addToPlaylistFullscreenButtonTitle);
        builder.append(", addToPlaylistFullscreenQrCodeWidth=");
        builder.append(addToPlaylistFullscreenQrCodeWidth);
        builder.append(", addToPlaylistFullscreenQrCodeHeight=");
        builder.append(addToPlaylistFullscreenQrCodeHeight);
        builder.append(", addToPlaylistFullscreenQrCodeCoordX=");
        builder.append(addToPlaylistFullscreenQrCodeCoordX);
        builder.append(", addToPlaylistFullscreenQrCodeCoordY=");
        builder.append(addToPlaylistFullscreenQrCodeCoordY);
        builder.append(", openInMusicFullscreenBackground=");
        builder.append(openInMusicFullscreenBackground);
        builder.append(", openInMusicFullscreenForegroundWithoutQr=");
        androidx.room.a_2.a(
                builder,
                openInMusicFullscreenForegroundWithoutQr,
                ", openInMusicFullscreenButtonTitle=",
                openInMusicFullscreenButtonTitle,
                ", openInMusicFullscreenQrCodeWidth=");
        // Finishes the last four open-in-music QR values, appends the closing parenthesis and
        // converts the builder to a String.
        return builder.append(openInMusicFullscreenQrCodeWidth)
                .append(", openInMusicFullscreenQrCodeHeight=").append(openInMusicFullscreenQrCodeHeight)
                .append(", openInMusicFullscreenQrCodeCoordX=").append(openInMusicFullscreenQrCodeCoordX)
                .append(", openInMusicFullscreenQrCodeCoordY=").append(openInMusicFullscreenQrCodeCoordY)
                .append(")").toString();
    }
}
