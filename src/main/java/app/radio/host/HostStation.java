/*
 * Immutable radio station value built from host data: a required id and title, plus an optional
 * description and cover URI. equals compares all four fields, treating null as equal to null for
 * the optional ones. hashCode folds the same fields, so equal stations hash alike.
 */
package app.radio.host;

import app.radio.RadioStation;
import station.StationId;

import content.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class HostStation implements RadioStation {

    public final StationId id;

    public final String title;

    public final String description;

    public final String coverUri;

    public HostStation(StationId id2, String title2, String description2, String coverUri2) {
        // Only id and title are checked for null; description and coverUri may be null.
        Intrinsics.checkNotNullParameter(id2, "id");
        Intrinsics.checkNotNullParameter(title2, "title");
        this.id = id2;
        this.title = title2;
        this.description = description2;
        this.coverUri = coverUri2;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public StationId id() {
        return this.id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HostStation)) {
            return false;
        }
        HostStation hostStation = (HostStation) other;
        // The fields are compared in order and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.id, hostStation.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, hostStation.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, hostStation.description)) {
            return false;
        }
        if (Intrinsics.areEqual(this.coverUri, hostStation.coverUri)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from the id hash times 31, passes it with the title to androidx.room.util.c_2.a,
        // then adds the description hash, multiplies by 31 and adds the cover hash, with null
        // counting as 0. With both optional fields null the result is titleHash*31.
        int titleHash = androidx.room.util.c_2.a(this.title, this.id.hashCode() * 31, 31);
        String str = this.description;
        int i = 0;
        int hashCode = (titleHash + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.coverUri;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // The description is appended as an Object, so a null description prints as the text null.
        return TextUtils2.appendWithSeparator(StringBuilderFactory.create("HostStation(id=").append(this.id).append(", title=").append(this.title).append(", description=").append((Object) this.description).append(", coverUri="), this.coverUri, ')');
    }
}
