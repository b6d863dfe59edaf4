/*
 * Base for tracks whose identity is an index given at construction, which getId returns instead of
 * the counter value BaseTrack draws. Subclasses must also supply a cover URL.
 */
package playback2;

public abstract class IndexedTrack extends BaseTrack {

    public final int internalId;

    public IndexedTrack(int i, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        super(0, 1);
        this.internalId = i;
    }

    @Override
    public int getId() {
        return this.internalId;
    }

    public abstract String getCoverUrl();
}
