/*
 * Holds the three drawables of a bundle offer: a poster, a subscription image and a list of
 * discount images. It is an immutable value with field-by-field equals, hashCode and toString. No
 * field is null-checked, so each may be null.
 */
package app.content;

import android.graphics.drawable.Drawable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BundleImages {
    public final Drawable poster;
    public final Drawable subscription;
    public final List<Drawable> discounts;

    public BundleImages(Drawable poster, Drawable subscription, List<? extends Drawable> discounts) {
        this.poster = poster;
        this.subscription = subscription;
        // The list reference is stored as given through an unchecked cast, so later changes to the
        // caller's list show through in equals, hashCode and toString.
        this.discounts = (List<Drawable>) discounts;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BundleImages)) return false;
        BundleImages other = (BundleImages) obj;

        if (!Intrinsics.areEqual(this.poster, other.poster)) return false;
        if (!Intrinsics.areEqual(this.subscription, other.subscription)) return false;
        if (!Intrinsics.areEqual(this.discounts, other.discounts)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined as result*31+next, with null counting as 0. For two null drawables
        // and an empty list this gives 0, then 0, then 1, since an empty list's hash is 1.
        int result = poster == null ? 0 : poster.hashCode();
        result = result * 31 + (subscription == null ? 0 : subscription.hashCode());
        result = result * 31 + (discounts == null ? 0 : discounts.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BundleImages(poster=" + poster + ", subscription=" + subscription + ", discounts=" + discounts + ')';
    }
}
