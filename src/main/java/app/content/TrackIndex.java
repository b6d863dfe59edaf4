/*
 * Immutable value wrapping an int index. Equality compares the int, and hashCode returns it
 * unchanged, so TrackIndex(3) hashes to 3. Any int is accepted, including negative ones.
 */
package app.content;

public final class TrackIndex {
    public final int index;

    public TrackIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TrackIndex))
            return false;
        TrackIndex trackIndex = (TrackIndex)other;
        return !(this.index != trackIndex.index);
    }

    @Override
    public int hashCode() {
        return this.index;
    }

    @Override
    public String toString() {
        return "TrackIndex(index=" + this.index + ')';
    }
}
