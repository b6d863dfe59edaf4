/*
 * Immutable entry for one track choice: a non-null title plus selected and enabled flags, compared
 * as a value over all three. getEmbeddedId returns the title itself, so two entries with the same
 * title share an id even when their flags differ.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

public final class TrackVariantItem {
    public final String title;

    public final boolean selected;

    public final boolean enabled;

    public TrackVariantItem(String title, boolean selected, boolean enabled) {
        // Throws on a null title, which is what lets hashCode and getEmbeddedId use the title
        // without a check.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.selected = selected;
        this.enabled = enabled;
    }

    /**
     * The id a track is selected by: its title, which the player's selectTrack takes.
     */
    public Object getEmbeddedId() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof TrackVariantItem))
            return false;
        TrackVariantItem trackVariantItem = (TrackVariantItem)other;
        return (!Intrinsics.areEqual(this.title, trackVariantItem.title)) ? false : (this.selected != trackVariantItem.selected) ? false : !(this.enabled != trackVariantItem.enabled);
    }

    @Override
    public int hashCode() {
        // Example: title "a" (hash 97) with selected true and enabled false gives
        // (97*31+1)*31+0=93248.
        int result1 = this.title.hashCode();
        int n = this.selected ? 1 : 0;
        int m = this.enabled ? 1 : 0;
        return ((result1 * 31 + n) * 31 + m);
    }

    @Override
    public String toString() {
        String str1 = this.title;
        boolean bool1 = this.selected, bool2 = this.enabled;
        return "TrackVariantItem(title=" + str1 + ", selected=" + bool1 + ", enabled=" + bool2 + ')';
    }
}
