/*
 * Models the entries offered for a piece of content as one abstract base with three final
 * subclasses: an episode entry, EstOffer with a price and an optional discount and icons, and
 * SvodOffer with a price, an optional intro price and intro period, trial days, a name and text.
 * Each subclass has only final fields, and its equals, hashCode and toString cover every field,
 * including the callback and, for the two offers, the function that turns PriceDetails into text.
 * The base holds no state. The code here stores the callbacks and formatters but never runs them.
 */
package app.content;

import android.graphics.drawable.Drawable;

import java.util.Map;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.base.IntroPeriod;
import ru.syreno.data.model.content.PromotionDiscount;

public abstract class Offer2 {
    public Offer2() {
    }

    /**
     * The marker is ignored, and all three subclasses call this form with null.
     */
    public Offer2(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    /**
     * One episode of a season, identified by contentId, seasonNumber and number, with display
     * text, watch progress, availability and a callback.
     */
    public static final class Episode2 extends Offer2 {
        public final AvailabilityStatus2 availabilityStatus;
        /**
         * callback is a no-argument function returning Unit that this class only stores, compares
         * and prints.
         */
        public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;
        public final String contentId;
        public final String description;
        public final String disclaimer;
        public final String duration;
        public final String imageUrl;
        public final int number;
        /**
         * released is kept apart from availabilityStatus, both take part in equals, and nothing
         * here keeps the two consistent.
         */
        public final boolean released;
        public final int seasonNumber;
        public final boolean seen;
        public final boolean watching;
        /**
         * A null watchProgressPercent is not equal to 0, although both hash to 0.
         */
        public final Integer watchProgressPercent;
        public final String title;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Episode2)) {
                return false;
            }
            // All fourteen fields must match, the callback included, so two episodes with the same
            // data but separate callback objects are equal only if the callback's equals says so.
            Episode2 episode2 = (Episode2) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.contentId, episode2.contentId)) {
                return false;
            }
            if (this.seasonNumber != episode2.seasonNumber) {
                return false;
            }
            if (this.number != episode2.number) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, episode2.title)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.imageUrl, episode2.imageUrl)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.description, episode2.description)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.disclaimer, episode2.disclaimer)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.duration, episode2.duration)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.watchProgressPercent, episode2.watchProgressPercent)) {
                return false;
            }
            if (this.seen != episode2.seen) {
                return false;
            }
            if (this.watching != episode2.watching) {
                return false;
            }
            // AvailabilityStatus2 keeps Object's equals, so this matches only the same status
            // object: two ReleasedOn objects with equal dates differ, and new Available() differs
            // from Available.INSTANCE.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.availabilityStatus, episode2.availabilityStatus)) {
                return false;
            }
            if (this.released != episode2.released) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.callback, episode2.callback)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash starts from contentId, seasonNumber and number; a contentId hash of 1 with
            // season 2 and number 3 gives ((1*31+2)*31+3)*31 = 31806 before the title is added.
            int result = ((((this.contentId.hashCode() * 31) + this.seasonNumber) * 31) + this.number) * 31;
            result = (this.title.hashCode() + result) * 31;
            String imageUrl = this.imageUrl;
            result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
            String description = this.description;
            result = (result + (description == null ? 0 : description.hashCode())) * 31;
            String disclaimer = this.disclaimer;
            result = (result + (disclaimer == null ? 0 : disclaimer.hashCode())) * 31;
            // duration is hashed without a null guard, which matches the constructor's check.
            result = (this.duration.hashCode() + result) * 31;
            Integer watchProgressPercent = this.watchProgressPercent;
            result = (result + (watchProgressPercent == null ? 0 : watchProgressPercent.hashCode())) * 31;
            result = (result + (this.seen ? 1 : 0)) * 31;
            result = (result + (this.watching ? 1 : 0)) * 31;
            // availabilityStatus here and callback on the last line are hashed without guards, so
            // both must be non-null whenever the episode is hashed, even though the constructor
            // does not check them.
            result = (this.availabilityStatus.hashCode() + result) * 31;
            result = (result + (this.released ? 1 : 0)) * 31;
            return this.callback.hashCode() + result;
        }

        /**
         * The printed name is Episode and not Episode2, so log text does not match the class name.
         */
        @Override
        public String toString() {
            String contentId = this.contentId;
            int seasonNumber = this.seasonNumber;
            int number = this.number;
            String title = this.title;
            String imageUrl = this.imageUrl;
            String description = this.description;
            String disclaimer = this.disclaimer;
            String duration = this.duration;
            Integer watchProgressPercent = this.watchProgressPercent;
            boolean seen = this.seen;
            boolean watching = this.watching;
            AvailabilityStatus2 availabilityStatus = this.availabilityStatus;
            boolean released = this.released;
            kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.callback;
            StringBuilder sb = new StringBuilder();
            sb.append("Episode(contentId=");
            sb.append(contentId);
            sb.append(", seasonNumber=");
            sb.append(seasonNumber);
            sb.append(", number=");
            sb.append(number);
            sb.append(", title=");
            sb.append(title);
            sb.append(", imageUrl=");
            sb.append(imageUrl);
            sb.append(", description=");
            sb.append(description);
            sb.append(", disclaimer=");
            sb.append(disclaimer);
            sb.append(", duration=");
            sb.append(duration);
            sb.append(", watchProgressPercent=");
            sb.append(watchProgressPercent);
            sb.append(", seen=");
            sb.append(seen);
            sb.append(", watching=");
            sb.append(watching);
            sb.append(", availabilityStatus=");
            sb.append(availabilityStatus);
            sb.append(", released=");
            sb.append(released);
            sb.append(", callback=");
            sb.append(callback);
            sb.append(")");
            return sb.toString();
        }

        /**
         * contentId, title and duration are passed to Intrinsics.checkNotNullParameter along with their names. Every other
         * reference, including availabilityStatus and callback, is stored as given.
         */
        public Episode2(String contentId, int seasonNumber, int number, String title, String imageUrl, String description, String disclaimer, String duration, Integer watchProgressPercent, boolean seen, boolean watching, AvailabilityStatus2 availabilityStatus, boolean released, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
            // The three checks run before any field is set, so a null contentId, title or duration
            // throws and no object is built.
            super(null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(duration, "duration");
            this.contentId = contentId;
            this.seasonNumber = seasonNumber;
            this.number = number;
            this.title = title;
            this.imageUrl = imageUrl;
            this.description = description;
            this.disclaimer = disclaimer;
            this.duration = duration;
            this.watchProgressPercent = watchProgressPercent;
            this.seen = seen;
            this.watching = watching;
            this.availabilityStatus = availabilityStatus;
            this.released = released;
            this.callback = callback;
        }
    }

    /**
     * An offer with a required price, an optional discount, a map of discount icons, the formatter
     * that renders a PriceDetails as text, and a callback.
     */
    public static final class EstOffer extends Offer2 {
        public final PromotionDiscount discount;
        public final Map<String, Drawable> discountIcons;
        public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;
        public final kotlin.jvm.functions.Function1<PriceDetails, String> priceFormatter;
        public final PriceDetails price;

        @SuppressWarnings("unchecked")
        public EstOffer(PriceDetails price, PromotionDiscount discount, Map<String, ? extends Drawable> discountIcons, kotlin.jvm.functions.Function1<? super PriceDetails, String> priceFormatter, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
            super(null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(price, "price");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceFormatter, "priceFormatter");
            this.price = price;
            this.discount = discount;
            // discountIcons may be null, and equals and hashCode treat null as a value of its own.
            this.discountIcons = (Map<String, Drawable>) discountIcons;
            this.priceFormatter = (kotlin.jvm.functions.Function1<PriceDetails, String>) priceFormatter;
            this.callback = callback;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EstOffer)) {
                return false;
            }
            EstOffer estOffer = (EstOffer) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.price, estOffer.price)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.discount, estOffer.discount)) {
                return false;
            }
            // The icon maps are compared with Map equals, meaning the same keys with equal
            // Drawable values.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.discountIcons, estOffer.discountIcons)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.priceFormatter, estOffer.priceFormatter)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.callback, estOffer.callback)) {
                return false;
            }
            return true;
        }

        /**
         * The hash runs over price, discount, discountIcons, priceFormatter and callback, the same
         * fields as equals, and discount and discountIcons add 0 when null.
         */
        @Override
        public int hashCode() {
            int result = this.price.hashCode() * 31;
            PromotionDiscount discount = this.discount;
            int iconsHash = 0;
            result = (result + (discount == null ? 0 : discount.hashCode())) * 31;
            Map<String, Drawable> discountIcons = this.discountIcons;
            if (discountIcons != null) {
                iconsHash = discountIcons.hashCode();
            }
            // callback is hashed without a guard, so hashing needs a non-null callback.
            return ((((result + iconsHash) * 31) + this.priceFormatter.hashCode()) * 31) + this.callback.hashCode();
        }

        @Override
        public String toString() {
            PriceDetails price = this.price;
            PromotionDiscount discount = this.discount;
            Map<String, Drawable> discountIcons = this.discountIcons;
            kotlin.jvm.functions.Function1<PriceDetails, String> priceFormatter = this.priceFormatter;
            kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.callback;
            StringBuilder sb = new StringBuilder();
            sb.append("EstOffer(price=");
            sb.append(price);
            sb.append(", discount=");
            sb.append(discount);
            sb.append(", discountIcons=");
            sb.append(discountIcons);
            sb.append(", priceFormatter=");
            sb.append(priceFormatter);
            sb.append(", callback=");
            sb.append(callback);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * An offer with a required price, an optional intro price and intro period, a trial length in
     * days, an optional name and text, a price formatter and a callback.
     */
    public static final class SvodOffer extends Offer2 {
        public final IntroPeriod introPeriod;
        public final PriceDetails introPrice;
        public final String name;
        public final String offerText;
        public final kotlin.jvm.functions.Function1<PriceDetails, String> priceFormatter;
        public final int trialDays;
        public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;
        public final PriceDetails price;

        @SuppressWarnings("unchecked")
        public SvodOffer(PriceDetails price, PriceDetails introPrice, IntroPeriod introPeriod, int trialDays, String name, String offerText, kotlin.jvm.functions.Function1<? super PriceDetails, String> priceFormatter, kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
            super(null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(price, "price");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(priceFormatter, "priceFormatter");
            this.price = price;
            this.introPrice = introPrice;
            this.introPeriod = introPeriod;
            this.trialDays = trialDays;
            this.name = name;
            this.offerText = offerText;
            // The formatter is stored as the same object, cast from Function1<? super
            // PriceDetails, String>, and a formatter written for a supertype of PriceDetails still
            // accepts every PriceDetails.
            this.priceFormatter = (kotlin.jvm.functions.Function1<PriceDetails, String>) priceFormatter;
            this.callback = callback;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SvodOffer)) {
                return false;
            }
            SvodOffer svodOffer = (SvodOffer) obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.price, svodOffer.price)) {
                return false;
            }
            // introPrice and introPeriod may both be null and then compare equal.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.introPrice, svodOffer.introPrice)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.introPeriod, svodOffer.introPeriod)) {
                return false;
            }
            if (this.trialDays != svodOffer.trialDays) {
                return false;
            }
            // name and offerText use null-safe equals, so null matches only null.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, svodOffer.name)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.offerText, svodOffer.offerText)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.priceFormatter, svodOffer.priceFormatter)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.callback, svodOffer.callback)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash runs over price, introPrice, introPeriod, trialDays, name, offerText,
            // priceFormatter and callback. With a price hash of 1, trialDays 7, and introPrice,
            // introPeriod and name null, the running result is 28635878 just before offerText is
            // added.
            int result = this.price.hashCode() * 31;
            PriceDetails introPrice = this.introPrice;
            int offerTextHash = 0;
            result = (result + (introPrice == null ? 0 : introPrice.hashCode())) * 31;
            IntroPeriod introPeriod = this.introPeriod;
            result = (((result + (introPeriod == null ? 0 : introPeriod.hashCode())) * 31) + this.trialDays) * 31;
            String name = this.name;
            result = (result + (name == null ? 0 : name.hashCode())) * 31;
            String offerText = this.offerText;
            if (offerText != null) {
                offerTextHash = offerText.hashCode();
            }
            // callback is hashed without a guard, so hashing needs a non-null callback.
            return ((((result + offerTextHash) * 31) + this.priceFormatter.hashCode()) * 31) + this.callback.hashCode();
        }

        @Override
        public String toString() {
            PriceDetails price = this.price;
            PriceDetails introPrice = this.introPrice;
            IntroPeriod introPeriod = this.introPeriod;
            int trialDays = this.trialDays;
            String name = this.name;
            String offerText = this.offerText;
            kotlin.jvm.functions.Function1<PriceDetails, String> priceFormatter = this.priceFormatter;
            kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.callback;
            StringBuilder sb = new StringBuilder();
            // All eight fields print in constructor order, and priceFormatter and callback appear
            // through their own toString.
            sb.append("SvodOffer(price=");
            sb.append(price);
            sb.append(", introPrice=");
            sb.append(introPrice);
            sb.append(", introPeriod=");
            sb.append(introPeriod);
            sb.append(", trialDays=");
            sb.append(trialDays);
            sb.append(", name=");
            sb.append(name);
            sb.append(", offerText=");
            sb.append(offerText);
            sb.append(", priceFormatter=");
            sb.append(priceFormatter);
            sb.append(", callback=");
            sb.append(callback);
            sb.append(")");
            return sb.toString();
        }
    }
}
