/*
 * Groups of purchased films keyed by a period, with two variants: TimeIntervalGroup keyed by a
 * PurchaseTimeInterval and YearGroup keyed by an int year. In the base, getTimeInterval returns
 * the type parameter T. Each variant narrows that return type to PurchaseTimeInterval or to a
 * boxed Integer. Both variants extend PurchaseGroup without a type argument, so T is not bound for
 * them. Code that holds only a PurchaseGroup gets Object from getTimeInterval unless it uses the
 * concrete class.
 */
package app.content;

import java.util.List;

import film.PurchasedFilm;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.model.PurchaseTimeInterval;

public abstract class PurchaseGroup<T> {
    public PurchaseGroup() {}

    public PurchaseGroup(DefaultConstructorMarker marker) {}

    public abstract List<PurchasedFilm> getPurchases();

    public abstract T getTimeInterval();

    public static final class TimeIntervalGroup extends PurchaseGroup {
        public final PurchaseTimeInterval timeInterval;

        public final List<PurchasedFilm> purchases;

        /**
         * Set once from timeInterval in the constructor, and both are final, so they never differ.
         * getTimeInterval returns this field, while equals, hashCode and toString read
         * timeInterval.
         */
        public final PurchaseTimeInterval currentInterval;

        /**
         * Both arguments must be non-null, and the list is stored by reference.
         */
        public TimeIntervalGroup(PurchaseTimeInterval timeInterval, List<PurchasedFilm> purchases) {
            super(null);
            Intrinsics.checkNotNullParameter(timeInterval, "timeInterval");
            Intrinsics.checkNotNullParameter(purchases, "purchases");
            this.timeInterval = timeInterval;
            this.purchases = purchases;
            this.currentInterval = timeInterval;
        }

        @Override
        public PurchaseTimeInterval getTimeInterval() {
            return this.currentInterval;
        }

        @Override
        public List<PurchasedFilm> getPurchases() {
            return this.purchases;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof TimeIntervalGroup))
                return false;
            TimeIntervalGroup timeIntervalGroup = (TimeIntervalGroup)other;
            // timeInterval is compared by reference with != rather than equals, so it matches only
            // the same instance. The purchase lists are compared element by element, in order.
            return (this.timeInterval != timeIntervalGroup.timeInterval) ? false : Intrinsics.areEqual(this.purchases, timeIntervalGroup.purchases);
        }

        @Override
        public int hashCode() {
            // timeInterval is hashed directly because the constructor rejects null.
            int result = this.timeInterval.hashCode();
            return result * 31 + this.purchases.hashCode();
        }

        @Override
        public String toString() {
            PurchaseTimeInterval purchaseTimeInterval = this.timeInterval;
            List<PurchasedFilm> list = this.purchases;
            return "TimeInterval(timeInterval=" + purchaseTimeInterval + ", purchases=" + list + ')';
        }
    }

    public static final class YearGroup extends PurchaseGroup {
        public final int year;

        public final List<PurchasedFilm> purchases;

        public final int currentYear;

        /**
         * Any int is accepted for year, including zero and negative values. Only purchases is
         * null-checked.
         */
        public YearGroup(int year, List<PurchasedFilm> purchases) {
            super(null);
            Intrinsics.checkNotNullParameter(purchases, "purchases");
            this.year = year;
            this.purchases = purchases;
            this.currentYear = year;
        }

        @Override
        public Integer getTimeInterval() {
            // Boxes through Integer.valueOf, which reuses cached instances only for small values.
            // Compare the results with equals, not ==.
            return Integer.valueOf(this.currentYear);
        }

        @Override
        public List<PurchasedFilm> getPurchases() {
            return this.purchases;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof YearGroup))
                return false;
            YearGroup yearGroup = (YearGroup)other;
            return (this.year != yearGroup.year) ? false : Intrinsics.areEqual(this.purchases, yearGroup.purchases);
        }

        @Override
        public int hashCode() {
            // year seeds the hash. For example, year 5 with an empty list (hash 1) gives
            // 5*31+1=156.
            int result = this.year;
            return result * 31 + this.purchases.hashCode();
        }

        @Override
        public String toString() {
            int i = this.year;
            List<PurchasedFilm> list = this.purchases;
            return "Year(year=" + i + ", purchases=" + list + ')';
        }
    }
}
