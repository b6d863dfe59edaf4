/*
 * Lightweight artist value with id, name, cover and genres, all nullable, and value-based equality
 * over those four fields; unlike Artist2 it carries no tracks and cannot build a playback
 * description.
 */
package app.content3;

import androidx.room.util.d_2;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import strings.StringBuilderFactory;

public final class ArtistPreview2 {
    public final List<String> genres;
    public final String id;
    public final String coverUri;
    public final String name;

    public ArtistPreview2(String str, String str2, String str3, List<String> list) {
        this.id = str;
        this.name = str2;
        this.coverUri = str3;
        this.genres = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtistPreview2)) {
            return false;
        }
        ArtistPreview2 artistPreview = (ArtistPreview2) obj;
        return Intrinsics.areEqual(this.id, artistPreview.id) && Intrinsics.areEqual(this.name, artistPreview.name) && Intrinsics.areEqual(this.coverUri, artistPreview.coverUri) && Intrinsics.areEqual(this.genres, artistPreview.genres);
    }

    public int hashCode() {
        String str = this.id;
        int i = 0;
        // The hash is built step by step: each step adds a field's hash (0 for null) and
        // multiplies by 31, and the last field is only added. With id null, name "a" (hash 97) and
        // the rest null, this gives 0, then (0+97)*31 = 3007, then 3007*31 = 93217, plus 0, so
        // 93217.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.coverUri;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        List<String> list = this.genres;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        // The printed label is ArtistPreview.
        StringBuilder a2 = StringBuilderFactory.create("ArtistPreview(id=");
        a2.append((Object) this.id);
        a2.append(", name=");
        a2.append((Object) this.name);
        a2.append(", coverUri=");
        a2.append((Object) this.coverUri);
        a2.append(", genres=");
        return d_2.a(a2, this.genres, ')');
    }
}
