/*
 * Describes the header shown above content in one of two forms: a film header with a title, two
 * posters and a monetization model, or a Subscription2 header with only a title and a poster. Both
 * subclasses are immutable values with field-by-field equals, hashCode and toString. The abstract
 * base carries no state, so what a header holds depends entirely on its subclass.
 */
package app.content;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.MonetizationModel;

public abstract class ContentHeader {

    /**
     * Takes only a marker argument and ignores it. Both subclasses pass null.
     */
    public ContentHeader(DefaultConstructorMarker marker) {
    }

    public static final class FilmHeader extends ContentHeader {

        public final String title;
        public final Drawable poster;
        public final Drawable subscriptionPoster;
        public final MonetizationModel monetizationModel;

        public FilmHeader(String title, Drawable poster, Drawable subscriptionPoster, MonetizationModel monetizationModel) {
            super(null);
            // Only monetizationModel goes through Intrinsics.checkNotNullParameter. The title and both posters are stored as
            // given and may be null.
            Intrinsics.checkNotNullParameter(monetizationModel, "monetizationModel");
            this.title = title;
            this.poster = poster;
            this.subscriptionPoster = subscriptionPoster;
            this.monetizationModel = monetizationModel;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FilmHeader)) {
                return false;
            }
            FilmHeader other = (FilmHeader) obj;
            if (!Intrinsics.areEqual(title, other.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(poster, other.poster)) {
                return false;
            }
            if (!Intrinsics.areEqual(subscriptionPoster, other.subscriptionPoster)) {
                return false;
            }
            // The monetization model is compared by reference, so two headers match only when they
            // share the same instance.
            return monetizationModel == other.monetizationModel;
        }

        public int hashCode() {
            int titleHash = title == null ? 0 : title.hashCode();
            // The title and poster steps are both folded in here, and the trailing *31 prepares
            // for the next field. Null parts hash as 0.
            int result = ((titleHash * 31) + (poster == null ? 0 : poster.hashCode())) * 31;
            int subscriptionPosterHash = subscriptionPoster == null ? 0 : subscriptionPoster.hashCode();
            // monetizationModel is dereferenced without a guard, relying on the constructor check.
            return ((result + subscriptionPosterHash) * 31) + monetizationModel.hashCode();
        }

        public String toString() {
            // The printed name is Film rather than the class name FilmHeader.
            return "Film(title=" + title + ", poster=" + poster + ", subscriptionPoster=" + this.subscriptionPoster + ", monetizationModel=" + this.monetizationModel + ')';
        }
    }

    public static final class Subscription2 extends ContentHeader {

        public final String title;
        public final Drawable poster;

        /**
         * Neither argument is checked, so both may be null.
         */
        public Subscription2(String title, Drawable poster) {
            super(null);
            this.title = title;
            this.poster = poster;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Subscription2)) return false;
            Subscription2 subscription = (Subscription2) other;
            if (!Intrinsics.areEqual(this.title, subscription.title)) return false;
            if (!Intrinsics.areEqual(this.poster, subscription.poster)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hashCode = this.title == null ? 0 : this.title.hashCode();
            // Example: with a null title and a poster whose hash is 7, the result is 0*31+7 = 7.
            return hashCode * 31 + (this.poster == null ? 0 : this.poster.hashCode());
        }

        public String toString() {
            // The printed name is Subscription, without the 2 of the class name.
            return "Subscription(title=" + this.title + ", poster=" + this.poster + ')';
        }
    }
}
