/*
 * Holds one optional string read from the JSON key "oneLinkUrlFormat". The no-arg constructor
 * leaves it null, and Gson overwrites it only when the key is present. Equality, hashing and the
 * text form depend only on that string, with null allowed throughout.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalLinks {

    @SerializedName("oneLinkUrlFormat")
    private final String oneLinkUrlFormat;

    public ExternalLinks() {
        this.oneLinkUrlFormat = null;
    }

    public final String getOneLinkUrlFormat() {
        return this.oneLinkUrlFormat;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalLinks)) {
            return false;
        }
        return Intrinsics.areEqual(this.oneLinkUrlFormat, ((ExternalLinks) other).oneLinkUrlFormat);
    }

    @Override
    public int hashCode() {
        String str = this.oneLinkUrlFormat;
        // A null format hashes to 0, so two empty instances are equal and hash alike.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public String toString() {
        return android.support.v4.media.e_2.a("ExternalLinks(oneLinkUrlFormat=", this.oneLinkUrlFormat, ")");
    }
}
