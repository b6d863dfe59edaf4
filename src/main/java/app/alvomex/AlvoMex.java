/*
 * Holds a catalog of rows and stations and exposes them through ContentListing, with value
 * equality, hashing and a text form built from both lists. Both list fields keep the lists passed
 * in, so later changes to those lists show through this object.
 */
package app.alvomex;

import androidx.room.util.d_2;

import com.yandex.music.sdk.engine.frontend.data.AlvoMexRow;
import com.yandex.music.sdk.engine.frontend.data.AlvoMexStation;

import content.ContentItem;
import content.ContentListing;
import content.ContentSection;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class AlvoMex implements ContentListing {

    public final List<AlvoMexRow> rows;

    public final List<AlvoMexStation> stations;

    public AlvoMex(List<AlvoMexRow> rows, List<AlvoMexStation> stations) {
        this.rows = rows;
        this.stations = stations;
    }

    @Override
    public List<ContentSection> getSections() {
        // Hands back the rows list itself through a raw-type cast; no element is checked or
        // copied, so callers see the same list instance.
        return (List<ContentSection>) (List) this.rows;
    }

    @Override
    public List<ContentItem> getItems() {
        return (List<ContentItem>) (List) this.stations;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlvoMex)) {
            return false;
        }
        AlvoMex alvoMex = (AlvoMex) obj;
        return Intrinsics.areEqual(this.rows, alvoMex.rows)
                && Intrinsics.areEqual(this.stations, alvoMex.stations);
    }

    public int hashCode() {
        // Combines rows then stations as rows * 31 + stations, the same two fields that equals
        // compares.
        return (this.rows.hashCode() * 31) + this.stations.hashCode();
    }

    public String toString() {
        return d_2.a(StringBuilderFactory.create("AlvoMex(rows=")
                .append(this.rows)
                .append(", stations="), this.stations, ')');
    }
}
