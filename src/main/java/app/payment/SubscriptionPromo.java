/*
 * Pairs a list of promo image URLs with the promo texts. The object is built directly in code with
 * public final fields, and equality and hashing work by value over both fields.
 */
package app.payment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPromo {

    public final List<String> imagesUrls;
    public final SubscriptionPromoTexts texts;

    public SubscriptionPromo(List<String> imagesUrls, SubscriptionPromoTexts texts) {
        this.imagesUrls = imagesUrls;
        this.texts = texts;
    }

    @Override
    public String toString() {
        List<String> imagesUrls = this.imagesUrls;
        SubscriptionPromoTexts texts = this.texts;
        StringBuilder buf = new StringBuilder(256);
        buf.append("SubscriptionPromo");
        buf.append("(imagesUrls=");
        buf.append(imagesUrls);
        buf.append(", texts=");
        buf.append(texts);
        buf.append(')');
        return buf.toString();
    }

    @Override
    public int hashCode() {
        // Both fields are hashed directly, so a SubscriptionPromo is expected to hold non-null
        // values before it is hashed.
        int h1 = imagesUrls.hashCode() * 31;
        int h2 = h1 + texts.hashCode();
        return h2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionPromo)) {
            return false;
        }
        SubscriptionPromo it = (SubscriptionPromo) other;
        // List equality goes element by element in order, so the same URLs in a different order
        // make two promos unequal.
        if (!Intrinsics.areEqual(imagesUrls, it.imagesUrls)) {
            return false;
        }
        if (!Intrinsics.areEqual(texts, it.texts)) {
            return false;
        }
        return true;
    }

}
