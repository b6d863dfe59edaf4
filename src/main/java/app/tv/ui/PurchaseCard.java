/*
 * Models the cards shown for a purchase: a film card, which can also carry a full price and
 * discount icons, and a subscription card. Both subclasses expose image, title, price and
 * description through the abstract getters, so callers can render either kind the same way. Both
 * have final fields, and their equals, hashCode and toString cover every field.
 */
package app.tv.ui;

import android.graphics.drawable.Drawable;

import format.MessageFormatter;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PurchaseCard {

    /**
     * Film purchase; price is the only field checked for null.
     */
    public static final class FilmCard extends PurchaseCard {
        public final Drawable image;
        public final String title;
        public final String price;
        public final CharSequence description;
        public final String fullPrice;
        public final List<Drawable> discountIcons;

        /**
         * Default-argument constructor: bit 8 of mask replaces description with null and bit 32
         * replaces discountIcons with null, while fullPrice is always passed on as null. For mask
         * 40 (8 | 32) only image, title and price are kept; for mask 0, description and
         * discountIcons are kept as well.
         */
        public FilmCard(Drawable image, String title, String price, CharSequence description, String fullPrice, List discountIcons, int mask) {
            this(image, title, price, (mask & 8) != 0 ? null : description, null, (mask & 32) != 0 ? null : discountIcons);
        }

        @Override
        public CharSequence getDescription() {
            return this.description;
        }

        @Override
        public Drawable getImage() {
            return this.image;
        }

        @Override
        public String getPrice() {
            return this.price;
        }

        @Override
        public String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FilmCard)) {
                return false;
            }
            FilmCard filmCard = (FilmCard) o;
            // Field-by-field comparison that tolerates nulls; two null fields count as equal.
            return Intrinsics.areEqual(this.image, filmCard.image) && Intrinsics.areEqual(this.title, filmCard.title) && Intrinsics.areEqual(this.price, filmCard.price) && Intrinsics.areEqual(this.description, filmCard.description) && Intrinsics.areEqual(this.fullPrice, filmCard.fullPrice) && Intrinsics.areEqual(this.discountIcons, filmCard.discountIcons);
        }

        @Override
        public int hashCode() {
            // Adds each field's hash and multiplies by 31, in the same order equals compares them,
            // with null fields adding 0, so equal cards hash equally.
            Drawable drawable = this.image;
            int i = 0;
            int hash = (drawable == null ? 0 : drawable.hashCode()) * 31;
            String title = this.title;
            int withTitle = (hash + (title == null ? 0 : title.hashCode())) * 31;
            int withPrice = androidx.room.util.c_2.a(this.price, withTitle, 31);
            CharSequence charSequence = this.description;
            int hashCode = (withPrice + (charSequence == null ? 0 : charSequence.hashCode())) * 31;
            String fullPrice = this.fullPrice;
            int hashCode2 = (hashCode + (fullPrice == null ? 0 : fullPrice.hashCode())) * 31;
            List<Drawable> list = this.discountIcons;
            if (list != null) {
                i = list.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            Drawable drawable = this.image;
            String title = this.title;
            String price = this.price;
            CharSequence charSequence = this.description;
            String fullPrice = this.fullPrice;
            List<Drawable> list = this.discountIcons;
            StringBuilder sb = new StringBuilder();
            sb.append("Film(image=");
            sb.append(drawable);
            sb.append(", title=");
            sb.append(title);
            sb.append(", price=");
            sb.append(price);
            sb.append(", description=");
            sb.append((Object) charSequence);
            sb.append(", fullPrice=");
            sb.append(fullPrice);
            sb.append(", discountIcons=");
            sb.append(list);
            sb.append(")");
            return sb.toString();
        }

        public FilmCard(Drawable image, String title, String price, CharSequence description, String fullPrice, List<? extends Drawable> discountIcons) {
            // Passes null as the marker to reach PurchaseCard's marker constructor.
            super(null);
            Intrinsics.checkNotNullParameter(price, "price");
            this.image = image;
            this.title = title;
            this.price = price;
            this.description = description;
            this.fullPrice = fullPrice;
            this.discountIcons = (List<Drawable>) discountIcons;
        }
    }

    /**
     * Subscription purchase; unlike FilmCard, no field is null-checked, and description is a plain
     * String.
     */
    public static final class SubscriptionCard extends PurchaseCard {
        public final Drawable image;
        public final String title;
        public final String price;
        public final String description;

        @Override
        public CharSequence getDescription() {
            return this.description;
        }

        @Override
        public Drawable getImage() {
            return this.image;
        }

        @Override
        public String getPrice() {
            return this.price;
        }

        @Override
        public String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SubscriptionCard)) {
                return false;
            }
            SubscriptionCard subscriptionCard = (SubscriptionCard) o;
            // Compares the four fields, tolerating nulls.
            return Intrinsics.areEqual(this.image, subscriptionCard.image) && Intrinsics.areEqual(this.title, subscriptionCard.title) && Intrinsics.areEqual(this.price, subscriptionCard.price) && Intrinsics.areEqual(this.description, subscriptionCard.description);
        }

        @Override
        public int hashCode() {
            // Same multiply-by-31 scheme as FilmCard, over image, title, price and description,
            // with null fields adding 0.
            Drawable drawable = this.image;
            int i = 0;
            int withTitle = androidx.room.util.c_2.a(this.title, (drawable == null ? 0 : drawable.hashCode()) * 31, 31);
            String price = this.price;
            int hashCode = (withTitle + (price == null ? 0 : price.hashCode())) * 31;
            String description = this.description;
            if (description != null) {
                i = description.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            Drawable drawable = this.image;
            String title = this.title;
            String price = this.price;
            String description = this.description;
            StringBuilder sb = new StringBuilder();
            sb.append("Subscription(image=");
            sb.append(drawable);
            sb.append(", title=");
            sb.append(title);
            sb.append(", price=");
            return MessageFormatter.appendAndBuild(sb, price, ", description=", description, ")");
        }

        public SubscriptionCard(Drawable image, String title, String price, String description) {
            super(null);
            this.image = image;
            this.title = title;
            this.price = price;
            this.description = description;
        }
    }

    /**
     * Abstract accessors let rendering code read either card kind without checking its subclass.
     */
    public abstract CharSequence getDescription();

    public abstract Drawable getImage();

    public abstract String getPrice();

    public abstract String getTitle();

    public PurchaseCard() {
    }

    /**
     * Marker constructor used by both subclasses; the marker argument is ignored.
     */
    public PurchaseCard(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
