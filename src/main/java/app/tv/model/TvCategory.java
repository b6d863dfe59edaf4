/*
 * Holds an immutable category entry with an id, a title, a remote logo URL and a local drawable
 * resource id, compared and hashed by all four fields. Of its two constructors, the second takes a
 * bit mask that can reset logoRes to 0.
 */
package app.tv.model;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.Intrinsics;

public final class TvCategory {

    public final int id;
    public final String title;
    public final String logoUrl;
    /**
     * Holds an Android drawable resource id. 0 is the value the mask constructor puts in when its
     * bit is set.
     */
    public final int logoRes;

    public TvCategory(int id, String title, String logoUrl, @DrawableRes int logoRes) {
        this.id = id;
        this.title = title;
        this.logoUrl = logoUrl;
        this.logoRes = logoRes;
    }

    /**
     * Returns the title through a generic name accessor.
     */
    public String getName() {
        return title;
    }

    /**
     * Only the bit with value 8 is tested. Mask 8 or 9 turns a passed logoRes of 5 into 0, while
     * mask 0 or 1 keeps 5. Other bits have no effect here.
     */
    public TvCategory(int id, String title, String logoUrl, int logoRes, int mask) {
        // bit 8 of the mask means logoRes was left at its default
        if ((mask & 8) != 0) {
            logoRes = 0;
        }
        this.id = id;
        this.title = title;
        this.logoUrl = logoUrl;
        this.logoRes = logoRes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TvCategory)) {
            return false;
        }
        TvCategory tvCategory = (TvCategory) o;
        if (id != tvCategory.id) {
            return false;
        }
        if (!Intrinsics.areEqual(title, tvCategory.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(logoUrl, tvCategory.logoUrl)) {
            return false;
        }
        if (logoRes != tvCategory.logoRes) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Needs non-null title and logoUrl. The value starts as id times 31, then title's hash is
        // added and the sum multiplied by 31, then logoUrl's hash is added and multiplied by 31,
        // and logoRes is added last without a multiply.
        return (logoUrl.hashCode() + (title.hashCode() + id * 31) * 31) * 31 + logoRes;
    }

    @Override
    public String toString() {
        int id = this.id;
        String title = this.title;
        String logoUrl = this.logoUrl;
        int logoRes = this.logoRes;
        StringBuilder sb = new StringBuilder();
        sb.append("TvCategory(id=");
        sb.append(id);
        sb.append(", title=");
        sb.append(title);
        sb.append(", logoUrl=");
        sb.append(logoUrl);
        sb.append(", logoRes=");
        sb.append(logoRes);
        sb.append(")");
        return sb.toString();
    }
}
