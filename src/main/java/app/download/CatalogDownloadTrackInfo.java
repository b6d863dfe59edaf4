/*
 * Immutable value pairing a signed file URL with the signature token embedded in it. Equality and
 * the hash code use both fields, and toString prints both.
 */
package app.download;

import java.util.Objects;

import okhttp3.HttpUrl;

import org.jetbrains.annotations.NotNull;

public final class CatalogDownloadTrackInfo {

    @NotNull
    public final HttpUrl link;
    @NotNull
    public final String token;

    /**
     * Stores both references as given, with no check or copy.
     */
    public CatalogDownloadTrackInfo(@NotNull final HttpUrl link, @NotNull final String token) {
        this.link = link;
        this.token = token;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof CatalogDownloadTrackInfo)) {
            return false;
        }
        final CatalogDownloadTrackInfo catalogDownloadTrackInfo = (CatalogDownloadTrackInfo) obj;
        if (!Objects.equals(this.link, catalogDownloadTrackInfo.link)) {
            return false;
        } else if (!Objects.equals(this.token, catalogDownloadTrackInfo.token)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.link.hashCode();
        // Combines as 31 times the link hash plus the token hash, so two instances equal under
        // equals give the same result.
        return this.token.hashCode() + (result * 31);
    }

    @Override
    @NotNull
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The token appears in the printed text, so logging an instance exposes the signature.
        sb.append("CatalogDownloadTrackInfo(link=");
        sb.append(this.link);
        sb.append(", token=");
        sb.append(this.token);
        sb.append(')');
        return sb.toString();
    }
}
