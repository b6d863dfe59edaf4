/*
 * An immutable event carrying the current and next film ids, both checked non-null at
 * construction. equals and hashCode use both fields, so two events match only when both ids are
 * equal.
 */
package app.callbacks2;

public final class WatchNextSelection implements app.android.res.EventSubject.Event {

    public final String currentFilmId;
    public final String nextFilmId;

    public WatchNextSelection(String currentFilmId, String nextFilmId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentFilmId, "currentFilmId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nextFilmId, "nextFilmId");
        this.currentFilmId = currentFilmId;
        this.nextFilmId = nextFilmId;
    }

    @Override
    public String toString() {
        // The printed label is WatchNextContentSelected, not the class name.
        return "WatchNextContentSelected(currentFilmId=" + currentFilmId + ", nextFilmId=" + nextFilmId + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchNextSelection)) {
            return false;
        }
        WatchNextSelection other = (WatchNextSelection) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(currentFilmId, other.currentFilmId) && kotlin.jvm.internal.Intrinsics.areEqual(nextFilmId, other.nextFilmId);
    }

    @Override
    public int hashCode() {
        // Computed as 31 times the current id's hash plus the next id's hash, e.g. hashes 2 and 5
        // give 67; this matches equals, which compares the same two fields.
        return nextFilmId.hashCode() + (currentFilmId.hashCode() * 31);
    }
}
