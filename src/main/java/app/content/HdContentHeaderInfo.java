/*
 * Immutable grouping of a cover Drawable and the purchase details it belongs to, tagged with an
 * int version. The static copy builds a new instance, taking each field from a source instance or
 * from its own argument according to a bit mask. The masked constructor can clear cover or content
 * to null, also by bit. equals and hashCode cover all three fields, and the Drawable is compared
 * through its own equals.
 */
package app.content;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class HdContentHeaderInfo {
    public final int version;

    public final Drawable cover;

    public final HdContentPurchaseDetails content;

    public HdContentHeaderInfo(int version, Drawable cover, HdContentPurchaseDetails content) {
        this.version = version;
        this.cover = cover;
        this.content = content;
    }

    // Each set bit of mask takes the field from source instead of the given argument.
    public static HdContentHeaderInfo copy(HdContentHeaderInfo source, int i, Drawable drawable, HdContentPurchaseDetails hdContentPurchaseDetails, int mask) {
        // Bit 0x1 selects version, 0x2 cover and 0x4 content. For example, mask 5 keeps the
        // source's version and content but takes the drawable argument.
        if ((mask & 0x1) != 0) {
            i = source.version;
        }
        if ((mask & 0x2) != 0) {
            drawable = source.cover;
        }
        if ((mask & 0x4) != 0) {
            hdContentPurchaseDetails = source.content;
        }
        return new HdContentHeaderInfo(i, drawable, hdContentPurchaseDetails);
    }

    // Each set bit of mask replaces the matching argument with null.
    public HdContentHeaderInfo(int version, Drawable cover, HdContentPurchaseDetails content, int mask) {
        this.version = version;
        // Only bits 0x2 and 0x4 are read here. version is always taken from the argument.
        this.cover = ((mask & 0x2) != 0) ? null : cover;
        this.content = ((mask & 0x4) != 0) ? null : content;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof HdContentHeaderInfo))
            return false;
        HdContentHeaderInfo hdContentHeaderInfo = (HdContentHeaderInfo)other;
        return (this.version != hdContentHeaderInfo.version) ? false : (!Intrinsics.areEqual(this.cover, hdContentHeaderInfo.cover)) ? false : Intrinsics.areEqual(this.content, hdContentHeaderInfo.content);
    }

    @Override
    public int hashCode() {
        // Example: version 2 with null cover and content gives 2*31=62, then 62*31=1922.
        int result = this.version * 31;
        result = result + ((this.cover == null) ? 0 : this.cover.hashCode());
        return result * 31 + ((this.content == null) ? 0 : this.content.hashCode());
    }

    @Override
    public String toString() {
        int i = this.version;
        Drawable drawable = this.cover;
        HdContentPurchaseDetails hdContentPurchaseDetails = this.content;
        return "HdContentHeaderInfo(version=" + i + ", cover=" + drawable + ", content=" + hdContentPurchaseDetails + ')';
    }
}
