/*
 * Models the track display: Idle is a field-less singleton, and ShowedTrack holds a required title
 * and a nullable cover URL with value equality over both. Both subclasses reach the base through
 * the marker constructor, which only delegates.
 */
package player.ui.state;

public abstract class TrackState {

    public static final class Idle extends TrackState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class ShowedTrack extends TrackState {
        public final String title;
        public final String coverUrl;

        public ShowedTrack(String title, String coverUrl) {
            super(null);
            // A null title fails here, which lets hashCode call title.hashCode() without a check.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
            this.coverUrl = coverUrl;
        }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof ShowedTrack)) return false;
            ShowedTrack showedTrack = (ShowedTrack) obj;
            // areEqual treats two nulls as equal, which matters only for coverUrl because title is
            // never null.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, showedTrack.title)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.coverUrl, showedTrack.coverUrl)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int result;
            int hashCode = this.title.hashCode() * 31;
            String coverUrl = this.coverUrl;
            // A null coverUrl contributes 0, so a track without a cover hashes to title.hashCode()
            // * 31.
            result = hashCode + (coverUrl != null ? coverUrl.hashCode() : 0);
            return result;
        }

        public String toString() {
            String title = this.title;
            String coverUrl = this.coverUrl;
            return androidx.constraintlayout.motion.widget.a_2.a("ShowedTrack(title=", title, ", coverUrl=", coverUrl, ")");
        }
    }

    public TrackState() {
    }

    public TrackState(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
