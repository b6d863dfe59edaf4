/*
 * Gathers what is needed to show a film-plus-subscription bundle offer: the film, how it is
 * monetized, the subscription option, the promotion discount and six prices for the film, the
 * subscription, the bundle and cashback. It is an immutable value, and equals, hashCode and
 * toString walk the ten fields in the same order. hashCode relies on the three constructor-checked
 * fields being non-null, while the other seven may be null.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.MonetizationModel;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.content.PromotionDiscount;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.model.FilmInfo;

public final class BundleModel {
    public final FilmInfo filmInfo;
    public final MonetizationModel filmMonetizationModel;
    /**
     * May be null. equals treats two nulls as a match, and hashCode counts null as 0.
     */
    public final SubscriptionOption subscription;
    public final PromotionDiscount discount;
    /**
     * All six PriceDetails fields are compared with Intrinsics.areEqual, so two models with null
     * in the same slots are equal.
     */
    public final PriceDetails filmFullPrice;
    public final PriceDetails filmDiscountPrice;
    public final PriceDetails subscriptionPrice;
    public final PriceDetails bundleFullPrice;
    public final PriceDetails bundleDiscountPrice;
    public final PriceDetails cashbackDiscountPrice;

    public BundleModel(
        FilmInfo filmInfo,
        MonetizationModel filmMonetizationModel,
        SubscriptionOption subscription,
        PromotionDiscount discount,
        PriceDetails filmFullPrice,
        PriceDetails filmDiscountPrice,
        PriceDetails subscriptionPrice,
        PriceDetails bundleFullPrice,
        PriceDetails bundleDiscountPrice,
        PriceDetails cashbackDiscountPrice
    ) {
        // Only filmInfo, filmMonetizationModel and discount are passed to Intrinsics.checkNotNullParameter. The other seven
        // fields are stored without going through it.
        Intrinsics.checkNotNullParameter(filmInfo, "filmInfo");
        Intrinsics.checkNotNullParameter(filmMonetizationModel, "filmMonetizationModel");
        Intrinsics.checkNotNullParameter(discount, "discount");
        this.filmInfo = filmInfo;
        this.filmMonetizationModel = filmMonetizationModel;
        this.subscription = subscription;
        this.discount = discount;
        this.filmFullPrice = filmFullPrice;
        this.filmDiscountPrice = filmDiscountPrice;
        this.subscriptionPrice = subscriptionPrice;
        this.bundleFullPrice = bundleFullPrice;
        this.bundleDiscountPrice = bundleDiscountPrice;
        this.cashbackDiscountPrice = cashbackDiscountPrice;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity check comes first, then the type check. Because the class is final,
        // instanceof here works as an exact class test.
        if (this == obj) return true;
        if (!(obj instanceof BundleModel)) return false;
        BundleModel other = (BundleModel) obj;

        if (!Intrinsics.areEqual(this.filmInfo, other.filmInfo)) return false;
        // The monetization model is compared by reference rather than through equals, so two
        // models match here only when they hold the same instance.
        if (this.filmMonetizationModel != other.filmMonetizationModel) return false;
        if (!Intrinsics.areEqual(this.subscription, other.subscription)) return false;
        if (!Intrinsics.areEqual(this.discount, other.discount)) return false;
        if (!Intrinsics.areEqual(this.filmFullPrice, other.filmFullPrice)) return false;
        if (!Intrinsics.areEqual(this.filmDiscountPrice, other.filmDiscountPrice)) return false;
        if (!Intrinsics.areEqual(this.subscriptionPrice, other.subscriptionPrice)) return false;
        if (!Intrinsics.areEqual(this.bundleFullPrice, other.bundleFullPrice)) return false;
        if (!Intrinsics.areEqual(this.bundleDiscountPrice, other.bundleDiscountPrice)) return false;
        if (!Intrinsics.areEqual(this.cashbackDiscountPrice, other.cashbackDiscountPrice)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // No null guard is needed here because the constructor rejects null for filmInfo,
        // filmMonetizationModel and discount. Each later field is folded in as result*31+hash,
        // with null counting as 0.
        int result = this.filmInfo.hashCode();
        result = result * 31 + this.filmMonetizationModel.hashCode();
        result = result * 31 + (this.subscription == null ? 0 : this.subscription.hashCode());
        result = result * 31 + this.discount.hashCode();
        result = result * 31 + (this.filmFullPrice == null ? 0 : this.filmFullPrice.hashCode());
        result = result * 31 + (this.filmDiscountPrice == null ? 0 : this.filmDiscountPrice.hashCode());
        result = result * 31 + (this.subscriptionPrice == null ? 0 : this.subscriptionPrice.hashCode());
        result = result * 31 + (this.bundleFullPrice == null ? 0 : this.bundleFullPrice.hashCode());
        result = result * 31 + (this.bundleDiscountPrice == null ? 0 : this.bundleDiscountPrice.hashCode());
        // The order matters: swapping two price values changes the hash, because each earlier
        // value is multiplied by 31 once more for every field after it.
        result = result * 31 + (this.cashbackDiscountPrice == null ? 0 : this.cashbackDiscountPrice.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists all ten fields in declaration order. A null field prints as "null" through string
        // concatenation.
        return "BundleModel(filmInfo=" + this.filmInfo
                + ", filmMonetizationModel=" + this.filmMonetizationModel
                + ", subscription=" + this.subscription
                + ", discount=" + this.discount
                + ", filmFullPrice=" + this.filmFullPrice
                + ", filmDiscountPrice=" + this.filmDiscountPrice
                + ", subscriptionPrice=" + this.subscriptionPrice
                + ", bundleFullPrice=" + this.bundleFullPrice
                + ", bundleDiscountPrice=" + this.bundleDiscountPrice
                + ", cashbackDiscountPrice=" + this.cashbackDiscountPrice
                + ')';
    }
}
