/*
 * Wraps one optional URL read from the tv_interactive_iframe_url JSON key. Equality, hashing and
 * toString depend on that value alone, and null is treated as a value of its own.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TvChannelInteractive {

    /**
     * Starts at null, so it stays null when Gson reads JSON that lacks this key.
     */
    @SerializedName("tv_interactive_iframe_url")
    private final String iframeUrl = null;

    public final String getIframeUrl() {
        return iframeUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvChannelInteractive)) {
            return false;
        }
        TvChannelInteractive other = (TvChannelInteractive) obj;
        if (!Intrinsics.areEqual(iframeUrl, other.iframeUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return iframeUrl == null ? 0 : iframeUrl.hashCode();
    }

    @Override
    public String toString() {
        return "TvChannelInteractive(iframeUrl=" + this.iframeUrl + ")";
    }
}
