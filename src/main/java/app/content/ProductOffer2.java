/*
 * Product offers, each of which reports the price actually charged through getActualPrice.
 * OfferWithPoster adds a product title and a poster drawable and has two concrete immutable
 * variants. SaveUpOffer carries a discount, an optional base discount and a map of discount icons.
 * SpendOffer carries the full price and an int bonus count. Each variant implements equals and
 * hashCode over all of its fields and checks instanceof its own class, so a SaveUpOffer never
 * equals a SpendOffer even when their shared fields match.
 */
package app.content;

import android.graphics.drawable.Drawable;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.content.PromotionDiscount;

public abstract class ProductOffer2 {
    public ProductOffer2() {}

    /**
     * The marker argument is ignored. Subclasses pass null to reach this overload, which behaves
     * the same as the no-argument constructor.
     */
    public ProductOffer2(DefaultConstructorMarker marker) {}

    /**
     * Each concrete offer implements this by returning its stored actualPrice field.
     */
    public abstract PriceDetails getActualPrice();

    public static abstract class OfferWithPoster extends ProductOffer2 {
        public OfferWithPoster() {
            super(null);
        }

        public OfferWithPoster(DefaultConstructorMarker marker) {
            super(null);
        }

        public abstract String getProductTitle();

        public abstract Drawable getPoster();

        public static final class SaveUpOffer extends OfferWithPoster {
            public final String productTitle;

            public final Drawable poster;

            public final PriceDetails actualPrice;

            public final PromotionDiscount discount;

            public final PromotionDiscount baseDiscount;

            /**
             * Keyed by string and stored by reference. This is the only field the constructor
             * checks for null.
             */
            public final Map<String, Drawable> discountIcons;

            public SaveUpOffer(String productTitle, Drawable poster, PriceDetails actualPrice, PromotionDiscount discount, PromotionDiscount baseDiscount, Map<String, ? extends Drawable> discountIcons) {
                super(null);
                // productTitle, actualPrice and discount are not checked here, yet hashCode calls
                // hashCode on them directly, so they must be non-null before the offer is hashed.
                Intrinsics.checkNotNullParameter(discountIcons, "discountIcons");
                this.productTitle = productTitle;
                this.poster = poster;
                this.actualPrice = actualPrice;
                this.discount = discount;
                this.baseDiscount = baseDiscount;
                // The cast only narrows the wildcard value type, so the caller's own map is
                // stored.
                this.discountIcons = (Map<String, Drawable>) discountIcons;
            }

            @Override
            public PriceDetails getActualPrice() {
                return this.actualPrice;
            }

            @Override
            public Drawable getPoster() {
                return this.poster;
            }

            @Override
            public String getProductTitle() {
                return this.productTitle;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other)
                    return true;
                if (!(other instanceof SaveUpOffer))
                    return false;
                SaveUpOffer saveUpOffer = (SaveUpOffer)other;
                // Compares title, poster, price, discount, base discount and icons in that order.
                // Map.equals matches entries regardless of insertion order.
                return (!Intrinsics.areEqual(this.productTitle, saveUpOffer.productTitle)) ? false : (!Intrinsics.areEqual(this.poster, saveUpOffer.poster)) ? false : (!Intrinsics.areEqual(this.actualPrice, saveUpOffer.actualPrice)) ? false : (!Intrinsics.areEqual(this.discount, saveUpOffer.discount)) ? false : (!Intrinsics.areEqual(this.baseDiscount, saveUpOffer.baseDiscount)) ? false : !!Intrinsics.areEqual(this.discountIcons, saveUpOffer.discountIcons);
            }

            @Override
            public int hashCode() {
                // A null poster or baseDiscount contributes 0. The map contributes Map.hashCode,
                // which is the sum of its entry hashes.
                int result1 = this.productTitle.hashCode();
                result1 = result1 * 31 + ((this.poster == null) ? 0 : this.poster.hashCode());
                result1 = result1 * 31 + this.actualPrice.hashCode();
                result1 = result1 * 31 + this.discount.hashCode();
                result1 = result1 * 31 + ((this.baseDiscount == null) ? 0 : this.baseDiscount.hashCode());
                return result1 * 31 + this.discountIcons.hashCode();
            }

            @Override
            public String toString() {
                String str1 = this.productTitle;
                Drawable drawable = this.poster;
                PriceDetails priceDetails1 = this.actualPrice;
                PromotionDiscount promotionDiscount1 = this.discount;
                PromotionDiscount promotionDiscount2 = this.baseDiscount;
                Map<String, Drawable> map = this.discountIcons;
                // Printed under the short label SaveUp instead of the class name.
                return "SaveUp(productTitle=" + str1 + ", poster=" + drawable + ", actualPrice=" + priceDetails1 + ", discount=" + promotionDiscount1 + ", baseDiscount=" + promotionDiscount2 + ", discountIcons=" + map + ')';
            }
        }

        public static final class SpendOffer extends OfferWithPoster {
            public final String productTitle;

            public final Drawable poster;

            public final PriceDetails actualPrice;

            public final PriceDetails fullPrice;

            /**
             * A plain int, so zero and negative counts are stored as given.
             */
            public final int bonuses;

            public SpendOffer(String productTitle, Drawable poster, PriceDetails actualPrice, PriceDetails fullPrice, int bonuses) {
                super(null);
                this.productTitle = productTitle;
                this.poster = poster;
                this.actualPrice = actualPrice;
                this.fullPrice = fullPrice;
                this.bonuses = bonuses;
            }

            @Override
            public PriceDetails getActualPrice() {
                return this.actualPrice;
            }

            @Override
            public Drawable getPoster() {
                return this.poster;
            }

            @Override
            public String getProductTitle() {
                return this.productTitle;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other)
                    return true;
                if (!(other instanceof SpendOffer))
                    return false;
                SpendOffer spendOffer = (SpendOffer)other;
                // bonuses is compared by value as the last step.
                return (!Intrinsics.areEqual(this.productTitle, spendOffer.productTitle)) ? false : (!Intrinsics.areEqual(this.poster, spendOffer.poster)) ? false : (!Intrinsics.areEqual(this.actualPrice, spendOffer.actualPrice)) ? false : (!Intrinsics.areEqual(this.fullPrice, spendOffer.fullPrice)) ? false : !(this.bonuses != spendOffer.bonuses);
            }

            @Override
            public int hashCode() {
                // productTitle, actualPrice and fullPrice are hashed without null checks, and a
                // null poster adds 0. bonuses is added raw as the final term, so a running value
                // of 100 with 5 bonuses gives 100*31+5=3105.
                int result1 = this.productTitle.hashCode();
                result1 = result1 * 31 + ((this.poster == null) ? 0 : this.poster.hashCode());
                result1 = result1 * 31 + this.actualPrice.hashCode();
                result1 = result1 * 31 + this.fullPrice.hashCode();
                return result1 * 31 + this.bonuses;
            }

            @Override
            public String toString() {
                String str1 = this.productTitle;
                Drawable drawable = this.poster;
                PriceDetails priceDetails1 = this.actualPrice;
                PriceDetails priceDetails2 = this.fullPrice;
                int i = this.bonuses;
                return "Spend(productTitle=" + str1 + ", poster=" + drawable + ", actualPrice=" + priceDetails1 + ", fullPrice=" + priceDetails2 + ", bonuses=" + i + ')';
            }
        }
    }
}
