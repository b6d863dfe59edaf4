/*
 * Keeps two strings, a background color and an image URL, as public nullable fields, and compares,
 * hashes and prints instances by both. They are held as plain text, and nothing here parses the
 * color or checks the URL.
 */
package app.dto2;

import kotlin.jvm.internal.Intrinsics;
import content.TextUtils2;
import strings.StringBuilderFactory;

public final class StationIconDto {

    public String backgroundColor = null;

    public String imageUrl = null;

    // The arguments are not stored; the fields keep their null defaults.
    public StationIconDto(String backgroundColor, String imageUrl, int mask) {
    }

    public StationIconDto() {
        this(null, null, 3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StationIconDto)) {
            return false;
        }
        StationIconDto stationIconDto = (StationIconDto) obj;
        // Strings are compared by content through String.equals, which is case-sensitive.
        if (!Intrinsics.areEqual(this.backgroundColor, stationIconDto.backgroundColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, stationIconDto.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.backgroundColor;
        int i = 0;
        // With backgroundColor "a" and imageUrl null, the hash is 97 * 31 + 0 = 3007. Swapping the
        // two values gives 0 * 31 + 97 = 97, so field order matters.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.imageUrl;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("StationIconDto(backgroundColor=");
        sb.append((Object) this.backgroundColor);
        sb.append(", imageUrl=");
        return TextUtils2.appendWithSeparator(sb, this.imageUrl, ')');
    }
}
