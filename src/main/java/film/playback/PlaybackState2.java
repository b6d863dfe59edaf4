/*
 * Models the states of playback as value classes. Ended records which film finished. The Item
 * subclasses describe something to play: a standalone Movie, or a SeasonItem, which is either a
 * NextEpisode or an Episode2 tied to a SeasonEpisodeModel. Each concrete class gives value
 * equality over all its fields, a matching hashCode built with 31 as the multiplier, and a
 * toString that lists its fields. Instances built from equal data therefore compare equal and hash
 * alike. Only Movie and Episode2 carry a playback position. Every class needs a non-null filmId,
 * and Episode2 also needs a non-null seasonEpisode.
 */
package film.playback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.data.model.purchases.Purchase;
import ru.syreno.domain.model.SeasonEpisodeModel;

/**
 * Abstract root with no fields or methods beyond its constructor. All data lives in the nested
 * subclasses, so a holder of a PlaybackState2 must check its runtime type to read any of it.
 */
public abstract class PlaybackState2 {

    /**
     * Holds only the identifiers of a film. It extends PlaybackState2 directly rather than Item,
     * so it carries no title, artwork, purchase data or position.
     */
    public static final class Ended extends PlaybackState2 {

        /**
         * Required identifier. The constructor rejects null through
         * Intrinsics.checkNotNullParameter, which is why hashCode can call filmId.hashCode()
         * without a null test.
         */
        public final String filmId;

        /**
         * Optional second identifier. Null is allowed and counts as 0 in hashCode.
         */
        public final Long kpId;

        public Ended(String filmId, Long kpId) {
            // The base constructor ignores its marker argument, so null is passed.
            super(null);
            Intrinsics.checkNotNullParameter(filmId, "filmId");
            this.filmId = filmId;
            this.kpId = kpId;
        }

        @Override
        public boolean equals(Object obj) {
            // The same reference is equal without comparing any fields.
            if (this == obj) {
                return true;
            }
            // Because Ended is final, this instanceof test accepts only other Ended instances,
            // which keeps equals symmetric. It also returns false for null.
            if (!(obj instanceof Ended)) {
                return false;
            }
            Ended ended = (Ended) obj;
            if (!Intrinsics.areEqual(this.filmId, ended.filmId)) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two
            // distinct Long objects holding the same number match.
            return Intrinsics.areEqual(this.kpId, ended.kpId);
        }

        @Override
        public int hashCode() {
            // Example: filmId "a" has hash 97, giving 97 * 31 = 3007. A null kpId adds 0 and
            // leaves 3007, while kpId 5 adds Long.hashCode(5) = 5 and gives 3012.
            int filmIdHash = this.filmId.hashCode() * 31;
            Long kpId = this.kpId;
            return filmIdHash + (kpId == null ? 0 : kpId.hashCode());
        }

        /**
         * Prints both fields in order, for example Ended(filmId=a, kpId=null) when kpId is absent.
         */
        public String toString() {
            return "Ended(filmId=" + this.filmId + ", kpId=" + this.kpId + ")";
        }
    }

    /**
     * Abstract grouping for the playable states. It adds nothing but a constructor that forwards a
     * null marker to the root.
     */
    public static abstract class Item extends PlaybackState2 {
        public Item() {
            super(null);
        }
    }

    /**
     * Narrower grouping for season-bound items. Its concrete kinds here are NextEpisode and
     * Episode2, and both hold a SeasonEpisodeModel.
     */
    public static abstract class SeasonItem extends Item {
        public SeasonItem() {
            super();
        }
    }

    /**
     * Standalone playable film. Unlike the season items, it also carries shortDescription and
     * duration and has no seasonEpisode.
     */
    public static final class Movie extends Item {

        /**
         * filmId, kpId and title are not final, and all three feed equals and hashCode.
         * Reassigning one changes hashCode, so do it only while the object is not held as a key in
         * a hash-based collection.
         */
        public String filmId;

        public Long kpId;

        public String title;

        public final String description;

        public final String shortDescription;

        public final String coverUrl;

        public final String posterUrl;

        public final Integer restrictionAge;

        public final List<FilmPurchaseOption> purchaseOptions;

        public final Purchase purchase;

        /**
         * Nullable, and hashed as 0 when null.
         */
        public final Integer duration;

        /**
         * A primitive, so it cannot be null. equals compares it with ==, and hashCode adds it
         * unchanged as the last term.
         */
        public final int position;

        /**
         * Only filmId is passed through Intrinsics.checkNotNullParameter; every other argument is stored as given and may be
         * null, and the purchaseOptions list is kept by reference, so later changes to it by the
         * caller show up in equals and hashCode.
         */
        public Movie(String filmId, Long kpId, String title, String description, String shortDescription, String coverUrl, String posterUrl, Integer restrictionAge, List<FilmPurchaseOption> purchaseOptions, Purchase purchase, Integer duration, int position) {
            super();
            Intrinsics.checkNotNullParameter(filmId, "filmId");
            this.filmId = filmId;
            this.kpId = kpId;
            this.title = title;
            this.description = description;
            this.shortDescription = shortDescription;
            this.coverUrl = coverUrl;
            this.posterUrl = posterUrl;
            this.restrictionAge = restrictionAge;
            this.purchaseOptions = purchaseOptions;
            this.purchase = purchase;
            this.duration = duration;
            this.position = position;
        }

        /**
         * Compares all twelve fields in declaration order and returns false at the first mismatch.
         * Each reference field goes through the null-safe Intrinsics.areEqual.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Movie)) {
                return false;
            }
            Movie movie = (Movie) obj;
            if (!Intrinsics.areEqual(this.filmId, movie.filmId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.kpId, movie.kpId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, movie.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, movie.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.shortDescription, movie.shortDescription)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.coverUrl, movie.coverUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.posterUrl, movie.posterUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.restrictionAge, movie.restrictionAge)) {
                return false;
            }
            // Follows the List contract: the lists must have the same size and equal elements in
            // the same order. Two option lists with the same entries in a different order make the
            // movies unequal.
            if (!Intrinsics.areEqual(this.purchaseOptions, movie.purchaseOptions)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purchase, movie.purchase)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.duration, movie.duration)) {
                return false;
            }
            // Last check. position is an int, so plain == is exact.
            return this.position == movie.position;
        }

        @Override
        public int hashCode() {
            // Folds every field in equals order as h = h * 31 + fieldHash, starting from filmId
            // and counting each null as 0. Int overflow wraps silently, and since equal objects go
            // through the same arithmetic, the result stays consistent with equals.
            int filmIdHash = this.filmId.hashCode() * 31;
            Long kpId = this.kpId;
            int kpIdHash = (filmIdHash + (kpId == null ? 0 : kpId.hashCode())) * 31;
            String title = this.title;
            int titleHash = (kpIdHash + (title == null ? 0 : title.hashCode())) * 31;
            String description = this.description;
            int descriptionHash = (titleHash + (description == null ? 0 : description.hashCode())) * 31;
            String shortDescription = this.shortDescription;
            int shortDescriptionHash = (descriptionHash + (shortDescription == null ? 0 : shortDescription.hashCode())) * 31;
            String coverUrl = this.coverUrl;
            int coverUrlHash = (shortDescriptionHash + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
            String posterUrl = this.posterUrl;
            int posterUrlHash = (coverUrlHash + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
            Integer restrictionAge = this.restrictionAge;
            int restrictionAgeHash = (posterUrlHash + (restrictionAge == null ? 0 : restrictionAge.hashCode())) * 31;
            List<FilmPurchaseOption> purchaseOptions = this.purchaseOptions;
            int purchaseOptionsHash = (restrictionAgeHash + (purchaseOptions == null ? 0 : purchaseOptions.hashCode())) * 31;
            Purchase purchase = this.purchase;
            int purchaseHash = (purchaseOptionsHash + (purchase == null ? 0 : purchase.hashCode())) * 31;
            Integer duration = this.duration;
            // Closes the fold. It adds duration (0 when null), multiplies by 31 once more, then
            // adds position raw. Two movies that differ only by position 3 versus 4 therefore have
            // hashes exactly 1 apart.
            return ((purchaseHash + (duration != null ? duration.hashCode() : 0)) * 31) + this.position;
        }

        /**
         * Copies the fields to locals, then builds a string that starts with Movie(filmId= and
         * names each field once, in declaration order.
         */
        public String toString() {
            String filmId = this.filmId;
            Long kpId = this.kpId;
            String title = this.title;
            String description = this.description;
            String shortDescription = this.shortDescription;
            String coverUrl = this.coverUrl;
            String posterUrl = this.posterUrl;
            Integer restrictionAge = this.restrictionAge;
            List<FilmPurchaseOption> purchaseOptions = this.purchaseOptions;
            Purchase purchase = this.purchase;
            Integer duration = this.duration;
            int position = this.position;
            StringBuilder sb = new StringBuilder();
            sb.append("Movie(filmId=");
            sb.append(filmId);
            sb.append(", kpId=");
            sb.append(kpId);
            sb.append(", title=");
            androidx.room.a_2.a(sb, title, ", description=", description, ", shortDescription=");
            androidx.room.a_2.a(sb, shortDescription, ", coverUrl=", coverUrl, ", posterUrl=");
            sb.append(posterUrl);
            sb.append(", restrictionAge=");
            sb.append(restrictionAge);
            sb.append(", purchaseOptions=");
            sb.append(purchaseOptions);
            sb.append(", purchase=");
            sb.append(purchase);
            sb.append(", duration=");
            sb.append(duration);
            sb.append(", position=");
            sb.append(position);
            // Closes the parenthesis opened by Movie( at the start.
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Season item with the same fields as Episode2 except position. It has no shortDescription or
     * duration, and equals, hashCode and toString cover all ten of its fields.
     */
    public static final class NextEpisode extends SeasonItem {

        public final String filmId;

        public final Long kpId;

        public final String title;

        public final String description;

        public final String coverUrl;

        public final String posterUrl;

        public final Integer restrictionAge;

        public final List<FilmPurchaseOption> purchaseOptions;

        public final Purchase purchase;

        /**
         * Season and episode data for this item. It is the last term compared in equals and the
         * last hash added in hashCode.
         */
        public final SeasonEpisodeModel seasonEpisode;

        /**
         * Only filmId is passed through Intrinsics.checkNotNullParameter here; the other arguments are stored as given.
         */
        public NextEpisode(String filmId, Long kpId, String title, String description, String coverUrl, String posterUrl, Integer restrictionAge, List<FilmPurchaseOption> purchaseOptions, Purchase purchase, SeasonEpisodeModel seasonEpisode) {
            super();
            Intrinsics.checkNotNullParameter(filmId, "filmId");
            this.filmId = filmId;
            this.kpId = kpId;
            this.title = title;
            this.description = description;
            this.coverUrl = coverUrl;
            this.posterUrl = posterUrl;
            this.restrictionAge = restrictionAge;
            this.purchaseOptions = purchaseOptions;
            this.purchase = purchase;
            this.seasonEpisode = seasonEpisode;
        }

        /**
         * Compares the ten fields in declaration order, with reference fields going through
         * Intrinsics.areEqual. There is no position to compare.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NextEpisode)) {
                return false;
            }
            NextEpisode nextEpisode = (NextEpisode) obj;
            if (!Intrinsics.areEqual(this.filmId, nextEpisode.filmId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.kpId, nextEpisode.kpId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, nextEpisode.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, nextEpisode.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.coverUrl, nextEpisode.coverUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.posterUrl, nextEpisode.posterUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.restrictionAge, nextEpisode.restrictionAge)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purchaseOptions, nextEpisode.purchaseOptions)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purchase, nextEpisode.purchase)) {
                return false;
            }
            // seasonEpisode is compared last, through the null-safe helper, so its result decides
            // equality once every earlier field has matched.
            return Intrinsics.areEqual(this.seasonEpisode, nextEpisode.seasonEpisode);
        }

        @Override
        public int hashCode() {
            // Uses the same h * 31 + fieldHash fold as Movie, counting nulls as 0, over filmId
            // through purchase.
            int filmIdHash = this.filmId.hashCode() * 31;
            Long kpId = this.kpId;
            int kpIdHash = (filmIdHash + (kpId == null ? 0 : kpId.hashCode())) * 31;
            String title = this.title;
            int titleHash = (kpIdHash + (title == null ? 0 : title.hashCode())) * 31;
            String description = this.description;
            int descriptionHash = (titleHash + (description == null ? 0 : description.hashCode())) * 31;
            String coverUrl = this.coverUrl;
            int coverUrlHash = (descriptionHash + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
            String posterUrl = this.posterUrl;
            int posterUrlHash = (coverUrlHash + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
            Integer restrictionAge = this.restrictionAge;
            int restrictionAgeHash = (posterUrlHash + (restrictionAge == null ? 0 : restrictionAge.hashCode())) * 31;
            List<FilmPurchaseOption> purchaseOptions = this.purchaseOptions;
            int purchaseOptionsHash = (restrictionAgeHash + (purchaseOptions == null ? 0 : purchaseOptions.hashCode())) * 31;
            Purchase purchase = this.purchase;
            // Adds the seasonEpisode hash after the purchase step is multiplied by 31. Int
            // addition is commutative, so this equals the usual fold ending in +
            // seasonEpisode.hashCode().
            return this.seasonEpisode.hashCode() + ((purchaseOptionsHash + (purchase != null ? purchase.hashCode() : 0)) * 31);
        }

        /**
         * The output starts with NextEpisode(filmId= and lists the ten fields in declaration order
         * before the closing parenthesis.
         */
        public String toString() {
            String filmId = this.filmId;
            Long kpId = this.kpId;
            String title = this.title;
            String description = this.description;
            String coverUrl = this.coverUrl;
            String posterUrl = this.posterUrl;
            Integer restrictionAge = this.restrictionAge;
            List<FilmPurchaseOption> purchaseOptions = this.purchaseOptions;
            Purchase purchase = this.purchase;
            SeasonEpisodeModel seasonEpisode = this.seasonEpisode;
            StringBuilder sb = new StringBuilder();
            sb.append("NextEpisode(filmId=");
            sb.append(filmId);
            sb.append(", kpId=");
            sb.append(kpId);
            sb.append(", title=");
            androidx.room.a_2.a(sb, title, ", description=", description, ", coverUrl=");
            androidx.room.a_2.a(sb, coverUrl, ", posterUrl=", posterUrl, ", restrictionAge=");
            sb.append(restrictionAge);
            sb.append(", purchaseOptions=");
            sb.append(purchaseOptions);
            sb.append(", purchase=");
            sb.append(purchase);
            sb.append(", seasonEpisode=");
            sb.append(seasonEpisode);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * Season item that also carries a playback position. It is the only SeasonItem here whose
     * constructor requires seasonEpisode.
     */
    public static final class Episode2 extends SeasonItem {

        public final String filmId;

        public final Long kpId;

        public final String title;

        public final String description;

        public final String coverUrl;

        public final String posterUrl;

        public final Integer restrictionAge;

        public final List<FilmPurchaseOption> purchaseOptions;

        public final Purchase purchase;

        public final SeasonEpisodeModel seasonEpisode;

        /**
         * Primitive position. As in Movie, it is compared with == and added raw as the last hash
         * term.
         */
        public final int position;

        /**
         * Stores every argument by reference as given. purchaseOptions is not copied, so later
         * changes the caller makes to that list show up in equals, hashCode and toString.
         */
        public Episode2(String filmId, Long kpId, String title, String description, String coverUrl, String posterUrl, Integer restrictionAge, List<FilmPurchaseOption> purchaseOptions, Purchase purchase, SeasonEpisodeModel seasonEpisode, int position) {
            super();
            Intrinsics.checkNotNullParameter(filmId, "filmId");
            // Unlike in NextEpisode, seasonEpisode is passed through Intrinsics.checkNotNullParameter as well as filmId;
            // hashCode calls seasonEpisode.hashCode() with no null branch.
            Intrinsics.checkNotNullParameter(seasonEpisode, "seasonEpisode");
            this.filmId = filmId;
            this.kpId = kpId;
            this.title = title;
            this.description = description;
            this.coverUrl = coverUrl;
            this.posterUrl = posterUrl;
            this.restrictionAge = restrictionAge;
            this.purchaseOptions = purchaseOptions;
            this.purchase = purchase;
            this.seasonEpisode = seasonEpisode;
            this.position = position;
        }

        /**
         * Checks eleven fields in declaration order, ending with position. Reference fields use
         * the null-safe Intrinsics.areEqual.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Episode2)) {
                return false;
            }
            Episode2 episode2 = (Episode2) obj;
            if (!Intrinsics.areEqual(this.filmId, episode2.filmId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.kpId, episode2.kpId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, episode2.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, episode2.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.coverUrl, episode2.coverUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.posterUrl, episode2.posterUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.restrictionAge, episode2.restrictionAge)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purchaseOptions, episode2.purchaseOptions)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.purchase, episode2.purchase)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.seasonEpisode, episode2.seasonEpisode)) {
                return false;
            }
            return this.position == episode2.position;
        }

        @Override
        public int hashCode() {
            // Same fold as NextEpisode up to the purchase term, with nulls counted as 0.
            int filmIdHash = this.filmId.hashCode() * 31;
            Long kpId = this.kpId;
            int kpIdHash = (filmIdHash + (kpId == null ? 0 : kpId.hashCode())) * 31;
            String title = this.title;
            int titleHash = (kpIdHash + (title == null ? 0 : title.hashCode())) * 31;
            String description = this.description;
            int descriptionHash = (titleHash + (description == null ? 0 : description.hashCode())) * 31;
            String coverUrl = this.coverUrl;
            int coverUrlHash = (descriptionHash + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
            String posterUrl = this.posterUrl;
            int posterUrlHash = (coverUrlHash + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
            Integer restrictionAge = this.restrictionAge;
            int restrictionAgeHash = (posterUrlHash + (restrictionAge == null ? 0 : restrictionAge.hashCode())) * 31;
            List<FilmPurchaseOption> purchaseOptions = this.purchaseOptions;
            int purchaseOptionsHash = (restrictionAgeHash + (purchaseOptions == null ? 0 : purchaseOptions.hashCode())) * 31;
            Purchase purchase = this.purchase;
            // Adds the seasonEpisode hash, multiplies by 31 once more and adds position. With S as
            // the combined value before the last step, position 7 gives S * 31 + 7, so positions 7
            // and 8 give hashes one apart.
            return ((this.seasonEpisode.hashCode() + ((purchaseOptionsHash + (purchase != null ? purchase.hashCode() : 0)) * 31)) * 31) + this.position;
        }

        /**
         * The printed label is Episode, not Episode2, so output from this method shows
         * Episode(filmId= followed by the eleven fields in declaration order.
         */
        public String toString() {
            String filmId = this.filmId;
            Long kpId = this.kpId;
            String title = this.title;
            String description = this.description;
            String coverUrl = this.coverUrl;
            String posterUrl = this.posterUrl;
            Integer restrictionAge = this.restrictionAge;
            List<FilmPurchaseOption> purchaseOptions = this.purchaseOptions;
            Purchase purchase = this.purchase;
            SeasonEpisodeModel seasonEpisode = this.seasonEpisode;
            int position = this.position;
            StringBuilder sb = new StringBuilder();
            sb.append("Episode(filmId=");
            sb.append(filmId);
            sb.append(", kpId=");
            sb.append(kpId);
            sb.append(", title=");
            androidx.room.a_2.a(sb, title, ", description=", description, ", coverUrl=");
            androidx.room.a_2.a(sb, coverUrl, ", posterUrl=", posterUrl, ", restrictionAge=");
            sb.append(restrictionAge);
            sb.append(", purchaseOptions=");
            sb.append(purchaseOptions);
            sb.append(", purchase=");
            sb.append(purchase);
            sb.append(", seasonEpisode=");
            sb.append(seasonEpisode);
            sb.append(", position=");
            return android.support.v4.media.c_2.a(sb, position, ")");
        }
    }

    /**
     * The marker parameter is never read, and each nested subclass passes null. Because the class
     * is abstract, this constructor runs only while one of those subclasses is being built.
     */
    public PlaybackState2(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
