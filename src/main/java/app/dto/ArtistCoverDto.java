/*
 * Wraps one nullable cover uri with value equality, a hash equal to the uri's own hash (0 when
 * null) and a toString that names the field.
 */
package app.dto;

import strings.StringBuilderFactory;
import app.util.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistCoverDto {

    public String uri;

    public ArtistCoverDto() {
    }

    public ArtistCoverDto(String uri, int mask) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof ArtistCoverDto)) return false;
        ArtistCoverDto other = (ArtistCoverDto) o;

        if (!Intrinsics.areEqual(this.uri, other.uri)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.uri == null ? 0 : this.uri.hashCode();
    }

    @Override
    public String toString() {
        // The builder, the uri and the closing parenthesis are handed to
        // TextUtils.appendWithSeparator, and its result is returned.
        return TextUtils.appendWithSeparator(StringBuilderFactory.create("ArtistCoverDto(uri="), this.uri, ')');
    }

}
