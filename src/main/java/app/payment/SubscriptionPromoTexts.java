/*
 * Holds the texts of a subscription promo: a title, an offer text and subtext, and a list of promo
 * lines. They sit in public final fields set by the constructor, and toString, hashCode and equals
 * work by value over them.
 */
package app.payment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPromoTexts {

    public final String subscriptionTitle;
    public final String offerText;
    public final String offerSubtext;
    public final List<String> promoList;

    public SubscriptionPromoTexts(String subscriptionTitle,
                                  String offerText,
                                  String offerSubtext,
                                  List<String> promoList) {
        this.subscriptionTitle = subscriptionTitle;
        this.offerText = offerText;
        this.offerSubtext = offerSubtext;
        this.promoList = promoList;
    }

    @Override
    public String toString() {
        String subscriptionTitle = this.subscriptionTitle;
        String offerText = this.offerText;
        String offerSubtext = this.offerSubtext;
        List<String> promoList = this.promoList;
        StringBuilder buf = new StringBuilder(256);
        buf.append("SubscriptionPromoTexts");
        buf.append("(subscriptionTitle=");
        buf.append(subscriptionTitle);
        buf.append(", offerText=");
        buf.append(offerText);
        buf.append(", offerSubtext=");
        buf.append(offerSubtext);
        buf.append(", promoList=");
        buf.append(promoList);
        buf.append(')');
        return buf.toString();
    }

    @Override
    public int hashCode() {
        // Only offerText and offerSubtext are null-checked here, while subscriptionTitle and
        // promoList are hashed directly and are expected to be non-null.
        int h1 = subscriptionTitle.hashCode() * 31;
        String offerText = this.offerText;
        int h2 = (h1 + (offerText == null ? 0 : offerText.hashCode())) * 31;
        String offerSubtext = this.offerSubtext;
        int h3 = (h2 + (offerSubtext == null ? 0 : offerSubtext.hashCode())) * 31;
        // For example, if both offer texts are null and t is the title hash, h2 is t * 961 and h3
        // is t * 29791, so the result is t * 29791 + p for promo list hash p.
        int h4 = h3 + promoList.hashCode();
        return h4;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionPromoTexts)) {
            return false;
        }
        SubscriptionPromoTexts it = (SubscriptionPromoTexts) other;
        // All four comparisons are null-safe, and promoList has to match element by element in
        // order.
        if (!Intrinsics.areEqual(subscriptionTitle, it.subscriptionTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(offerText, it.offerText)) {
            return false;
        }
        if (!Intrinsics.areEqual(offerSubtext, it.offerSubtext)) {
            return false;
        }
        if (!Intrinsics.areEqual(promoList, it.promoList)) {
            return false;
        }
        return true;
    }

}
