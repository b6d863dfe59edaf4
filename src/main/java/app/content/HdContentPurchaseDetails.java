/*
 * Content details extended with purchase data: a subscription option, a PurchaseInfo holding a
 * price and a discount price, and an announce offer. The constructor forwards every shared
 * argument unchanged to HdContentDetails, then stores the three extra fields, any of which may be
 * null. Neither this class nor HdContentDetails overrides equals or hashCode, so instances compare
 * by identity unless a subclass overrides them. HdContentHeaderInfo.equals therefore matches its
 * content only when both hold the same object.
 */
package app.content;

import android.content.Context;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.model.HdContentFeature;
import watchoption.AnnounceInfo;
import watchoption.Charts;

public class HdContentPurchaseDetails extends HdContentDetails {
    public final SubscriptionOption subscriptionOption;

    public final PurchaseInfo purchaseInfo;

    public final AnnounceInfo purchaseOffer;

    public HdContentPurchaseDetails(String contentId, HdContentLogo type, String title, String originalTitle, List<String> genres, List<String> countries, Float kpRating, Integer userRating, Charts charts, Integer durationMinutes, Integer seasonsCount, Integer ageRestriction, Set<? extends HdContentFeature> features, String description, String coverUrl, HdContentTvodInfo contentInfo, String ignoredFirst, String ignoredSecond, String subtitle, SubscriptionOption subscriptionOption, PurchaseInfo purchaseInfo, AnnounceInfo purchaseOffer, kotlin.jvm.functions.Function2<? super Context, ? super Integer, String> durationFormatter) {
        super(contentId, type, title, originalTitle, genres, countries, kpRating, userRating, charts, durationMinutes, seasonsCount, ageRestriction, features, description, coverUrl, contentInfo, ignoredFirst, ignoredSecond, subtitle, durationFormatter);
        // These checks repeat the ones the super constructor has already run, so a null argument
        // fails there first.
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(features, "features");
        Intrinsics.checkNotNullParameter(durationFormatter, "durationFormatter");
        this.subscriptionOption = subscriptionOption;
        this.purchaseInfo = purchaseInfo;
        this.purchaseOffer = purchaseOffer;
    }

    /**
     * Value holding a price, an optional discount price and a minimum flag, compared field by
     * field.
     */
    public static final class PurchaseInfo {
        public final PriceDetails price;

        public final PriceDetails discountPrice;

        public final boolean minimum;

        public PurchaseInfo(PriceDetails price, PriceDetails discountPrice, boolean minimum) {
            this.price = price;
            this.discountPrice = discountPrice;
            this.minimum = minimum;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof PurchaseInfo))
                return false;
            PurchaseInfo purchaseInfo = (PurchaseInfo)other;
            // Compares both prices with null tolerance, then the flag.
            return (!Intrinsics.areEqual(this.price, purchaseInfo.price)) ? false : (!Intrinsics.areEqual(this.discountPrice, purchaseInfo.discountPrice)) ? false : !(this.minimum != purchaseInfo.minimum);
        }

        @Override
        public int hashCode() {
            // Hashing needs a non-null price, because it is hashed without a null check. A null
            // discountPrice contributes 0.
            int result = this.price.hashCode();
            result = result * 31 + ((this.discountPrice == null) ? 0 : this.discountPrice.hashCode());
            // The flag adds 1 or 0 as the last term. For example, a running value of 10 with
            // minimum true gives 10*31+1=311.
            int n = this.minimum ? 1 : 0;
            if (n != 0)
                n = 1;
            return result * 31 + n;
        }

        @Override
        public String toString() {
            PriceDetails priceDetails1 = this.price, priceDetails2 = this.discountPrice;
            boolean bool = this.minimum;
            return "PurchaseInfo(price=" + priceDetails1 + ", discountPrice=" + priceDetails2 + ", isMinimum=" + bool + ')';
        }
    }
}
