/*
 * Immutable value that holds an optional poster, background and title for a selection header; any
 * of the three may be null, and equals, hashCode and toString handle null in each.
 */
package app.content;

import android.graphics.drawable.Drawable;

public final class HdSelectionHeader {
    public final Drawable background;
    public final Drawable poster;
    public final String title;

    /**
     * No argument is checked, so any mix of nulls is allowed, including all three.
     */
    public HdSelectionHeader(Drawable poster, Drawable background, String title) {
        this.poster = poster;
        this.background = background;
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdSelectionHeader)) {
            return false;
        }
        HdSelectionHeader hdSelectionHeader = (HdSelectionHeader) obj;
        // areEqual compares the poster, the background and the title in that order, each with its
        // own equals.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.poster, hdSelectionHeader.poster)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.background, hdSelectionHeader.background)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, hdSelectionHeader.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Drawable poster = this.poster;
        int titleHash = 0;
        // With every field null the hash is 0, and with only a title it is the title's own hash,
        // because the leading zeros stay zero after each multiply.
        int result = (poster == null ? 0 : poster.hashCode()) * 31;
        Drawable background = this.background;
        result = (result + (background == null ? 0 : background.hashCode())) * 31;
        String title = this.title;
        if (title != null) {
            titleHash = title.hashCode();
        }
        return result + titleHash;
    }

    @Override
    public String toString() {
        Drawable poster = this.poster;
        Drawable background = this.background;
        String title = this.title;
        StringBuilder sb = new StringBuilder();
        sb.append("HdSelectionHeader(poster=");
        sb.append(poster);
        sb.append(", background=");
        sb.append(background);
        sb.append(", title=");
        sb.append(title);
        sb.append(")");
        return sb.toString();
    }
}
