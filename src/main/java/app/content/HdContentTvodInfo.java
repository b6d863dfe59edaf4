/*
 * Builds an optional record of remaining hours from a purchase WatchStatus. forStatus picks the
 * start-watching or end-watching hour count by status and hands it to fromHours, which decides
 * whether a record exists and whether it is important. The outer static forStatus and
 * createDefault$default both end in Companion.forStatus, and a null result means no record.
 */
package app.content;

import ru.syreno.data.model.purchases.WatchStatus;

public final class HdContentTvodInfo {
    /**
     * The single stateless Companion that holds all factory logic.
     */
    public static final Companion Companion = new Companion(null);

    // The same as Companion.forStatus, for Kotlin callers, which see Companion as the nested class.
    public static HdContentTvodInfo forStatus(WatchStatus watchStatus, Integer startWatchingHours, Integer endWatchingHours, int importantHours, boolean showAlways) {
        return Companion.forStatus(watchStatus, startWatchingHours, endWatchingHours, importantHours, showAlways);
    }
    public final int hours;
    /**
     * isImportant is true when hours is at most the importantHours threshold, and toStartWatching
     * is true only for WAITING_START_WATCHING.
     */
    public final boolean isImportant;
    public final boolean toStartWatching;

    public static final class Companion {
        public final HdContentTvodInfo forStatus(WatchStatus watchStatus, Integer startWatchingHours, Integer endWatchingHours, int importantHours, boolean showAlways) {
            // The null check has to come before the switch, because switching on a null enum
            // throws NullPointerException.
            if (watchStatus == null) {
                return null;
            }
            switch (watchStatus) {
                case WAITING_START_WATCHING:
                    return fromHours(startWatchingHours, importantHours, showAlways, true);
                case WAITING_END_WATCHING:
                    return fromHours(endWatchingHours, importantHours, showAlways, false);
                default:
                    return null;
            }
        }

        /**
         * Returns null when hours is null, or when hours is above importantHours and showAlways is
         * false. With importantHours 24, hours 5 gives (5, important true), and hours 48 gives
         * null, or (48, important false) when showAlways is true. A value equal to the threshold
         * counts as important.
         */
        public final HdContentTvodInfo fromHours(Integer hours, int importantHours, boolean showAlways, boolean toStartWatching) {
            HdContentTvodInfo hdContentTvodInfo;
            if (hours != null) {
                if (showAlways || hours.intValue() <= importantHours) {
                    hdContentTvodInfo = new HdContentTvodInfo(hours.intValue(), toStartWatching, hours.intValue() <= importantHours);
                } else {
                    hdContentTvodInfo = null;
                }
                // This check only sends the null case on to the shared return null below.
                if (hdContentTvodInfo != null) {
                    return hdContentTvodInfo;
                }
            }
            return null;
        }

        /**
         * The marker is ignored, and the static Companion field passes null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        // Bit 16 of the mask selects the default value (false) for showAlways.
        public static HdContentTvodInfo createDefault$default(Companion companion, WatchStatus watchStatus, Integer startWatchingHours, Integer endWatchingHours, int importantHours, boolean showAlways, int mask) {
            if ((mask & 16) != 0) {
                showAlways = false;
            }
            // All other arguments go to forStatus unchanged.
            return companion.forStatus(watchStatus, startWatchingHours, endWatchingHours, importantHours, showAlways);
        }
    }

    /**
     * The parameters come in the order (hours, toStartWatching, isImportant), which differs from
     * field order, and fromHours relies on this order.
     */
    public HdContentTvodInfo(int hours, boolean toStartWatching, boolean isImportant) {
        this.hours = hours;
        this.toStartWatching = toStartWatching;
        this.isImportant = isImportant;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HdContentTvodInfo)) {
            return false;
        }
        HdContentTvodInfo hdContentTvodInfo = (HdContentTvodInfo) obj;
        if (this.hours != hdContentTvodInfo.hours) {
            return false;
        }
        if (this.toStartWatching != hdContentTvodInfo.toStartWatching) {
            return false;
        }
        if (this.isImportant != hdContentTvodInfo.isImportant) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash runs over hours, then toStartWatching, then isImportant, with booleans counted
        // as 1 or 0; (5, true, true) gives (5*31+1)*31+1 = 4837.
        int result = this.hours * 31;
        result = (result + (this.toStartWatching ? 1 : 0)) * 31;
        return result + (this.isImportant ? 1 : 0);
    }

    @Override
    public String toString() {
        int hours = this.hours;
        boolean toStartWatching = this.toStartWatching;
        boolean isImportant = this.isImportant;
        StringBuilder sb = new StringBuilder();
        sb.append("HdContentTvodInfo(hours=");
        sb.append(hours);
        sb.append(", toStartWatching=");
        sb.append(toStartWatching);
        sb.append(", isImportant=");
        sb.append(isImportant);
        sb.append(")");
        return sb.toString();
    }
}
