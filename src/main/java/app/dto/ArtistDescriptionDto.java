/*
 * Wraps one nullable description text with value equality, a hash equal to the text's own hash (0
 * when null) and a toString that names the field.
 */
package app.dto;

import strings.StringBuilderFactory;
import app.util.TextUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ArtistDescriptionDto {

    public String text;

    public ArtistDescriptionDto() {
    }

    public ArtistDescriptionDto(String text, int mask) {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof ArtistDescriptionDto)) return false;
        ArtistDescriptionDto other = (ArtistDescriptionDto) o;

        if (!Intrinsics.areEqual(this.text, other.text)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.text == null ? 0 : this.text.hashCode();
    }

    @Override
    public String toString() {
        // The builder, the text and the closing parenthesis are handed to
        // TextUtils.appendWithSeparator, and its result is returned.
        return TextUtils.appendWithSeparator(StringBuilderFactory.create("ArtistDescriptionDto(text="), this.text, ')');
    }

}
