/*
 * Value holder for a playlist cover URI. Equality, hash and text form depend on coverUri alone. A
 * null URI hashes to 0, and two covers with null URIs are equal.
 */
package dto;

import content.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class PlaylistCoverDto {

    public String coverUri;

    public PlaylistCoverDto() {
    }

    public PlaylistCoverDto(String coverUri, int defaultsMask) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaylistCoverDto)) return false;

        PlaylistCoverDto that = (PlaylistCoverDto) other;

        // Null-safe comparison: two nulls match, and one null against a non-null does not.
        if (!Intrinsics.areEqual(this.coverUri, that.coverUri)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String coverUri = this.coverUri;
        return (coverUri == null) ? 0 : coverUri.hashCode();
    }

    @Override
    public String toString() {
        // Builds the text from the fixed prefix, the URI and a closing parenthesis.
        return TextUtils2.appendWithSeparator(StringBuilderFactory.create("PlaylistCoverDto(coverUri="),
                this.coverUri, ')');
    }
}
