/*
 * Turns an announcement's info into localized display strings in one of two shapes: a promise
 * phrase (soon or a season) or a concrete day and month. Companion.createAnnounceText, reached
 * through the static wrapper, picks the shape. It looks up resource ids in the three tables below
 * and resolves them through the given Context. Both shapes expose the watching-type text and the
 * horizontal poster URL through the abstract getters. Both compare and hash by value over all of
 * their fields.
 */
package app.android.res;

import android.content.Context;
import android.content.res.Resources;

import format.MessageFormatter;

import java.util.Map;

import kotlin.Pair;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDateTime;

import ru.syreno.data.model.base.AnnouncePeriodType;
import ru.syreno.data.model.base.AnnouncePromise;
import ru.syreno.data.model.base.WatchingOptionType;
import ru.syreno.zeasn.tv.R;


import watchoption.AnnounceInfo;

public abstract class AnnounceText {

    // region VALUES

    public static final Companion Companion = new Companion(null);

    /**
     * PAID and PAID_MULTIPLE share one string. A watching option that has no entry here, null
     * included, falls back to the free string in createAnnounceText.
     */
    public static final Map<WatchingOptionType, Integer> TYPE_STRING_RES_ID = kotlin.collections.MapsKt.mapOf(new Pair(WatchingOptionType.PAID, Integer.valueOf(R.string.announce_type_paid)), new Pair(WatchingOptionType.PAID_MULTIPLE, Integer.valueOf(R.string.announce_type_paid)), new Pair(WatchingOptionType.SUBSCRIPTION, Integer.valueOf(R.string.announce_type_subscription)));

    /**
     * A promise that has no entry here is treated like no promise at all, so createAnnounceText
     * falls back to the date.
     */
    public static final Map<AnnouncePromise, Integer> PROMISE_STRING_RES_ID = kotlin.collections.MapsKt.mapOf(new Pair(AnnouncePromise.SOON, Integer.valueOf(R.string.announce_promise_soon)), new Pair(AnnouncePromise.THIS_WINTER, Integer.valueOf(R.string.announce_promise_this_winter)), new Pair(AnnouncePromise.THIS_SPRING, Integer.valueOf(R.string.announce_promise_this_spring)), new Pair(AnnouncePromise.THIS_SUMMER, Integer.valueOf(R.string.announce_promise_this_summer)), new Pair(AnnouncePromise.THIS_AUTUMN, Integer.valueOf(R.string.announce_promise_this_autumn)));

    /**
     * Index 0 is January. The table is indexed by month-of-year minus one, so its 12 entries cover
     * indexes 0 to 11.
     */
    public static final Integer[] MONTH_STRING_RES_IDS = {Integer.valueOf(R.string.announce_month_january), Integer.valueOf(R.string.announce_month_february), Integer.valueOf(R.string.announce_month_march), Integer.valueOf(R.string.announce_month_april), Integer.valueOf(R.string.announce_month_may), Integer.valueOf(R.string.announce_month_june), Integer.valueOf(R.string.announce_month_july), Integer.valueOf(R.string.announce_month_august), Integer.valueOf(R.string.announce_month_september), Integer.valueOf(R.string.announce_month_october), Integer.valueOf(R.string.announce_month_november), Integer.valueOf(R.string.announce_month_december)};

    // endregion

    public static AnnounceText createAnnounceText(AnnounceInfo info, Context context) {
        // Static entry point for Java callers; it forwards unchanged to the Companion, which may
        // return null.
        return Companion.createAnnounceText(info, context);
    }

    /**
     * The marker carries nothing, and both subclasses pass null. The base class keeps no state.
     */
    public AnnounceText(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public abstract String getHorizontalPosterUrl();

    public abstract String getTypeText();


    // region CLASSES

    public static final class DateAnnounce extends AnnounceText {
        /**
         * Required and checked non-null in the constructor. It holds the day of month as plain
         * decimal with no padding, e.g. "7", not "07". The other four fields may be null.
         */
        public final String dayText;
        public final String monthText;
        public final String typeText;
        public final String posterUrl;
        public final String horizontalPosterUrl;

        public DateAnnounce(String dayText, String monthText, String typeText, String posterUrl, String horizontalPosterUrl) {
            super(null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dayText, "dayText");
            this.dayText = dayText;
            this.monthText = monthText;
            this.typeText = typeText;
            this.posterUrl = posterUrl;
            this.horizontalPosterUrl = horizontalPosterUrl;
        }

        /**
         * Compares all five fields null-safely. Because of the instanceof test, a PromiseAnnounce
         * is never equal to a DateAnnounce.
         */
        @Override
        public boolean equals(Object other) {
            boolean v1;
            if(this == other) {
                v1 = true;
            }
            else {
                if(!(other instanceof DateAnnounce)) {
                    return false;
                }
                if(!kotlin.jvm.internal.Intrinsics.areEqual(this.dayText, ((DateAnnounce)other).dayText)) {
                    return false;
                }
                if(!kotlin.jvm.internal.Intrinsics.areEqual(this.monthText, ((DateAnnounce)other).monthText)) {
                    return false;
                }
                if(!kotlin.jvm.internal.Intrinsics.areEqual(this.typeText, ((DateAnnounce)other).typeText)) {
                    return false;
                }
                if(!kotlin.jvm.internal.Intrinsics.areEqual(this.posterUrl, ((DateAnnounce)other).posterUrl)) {
                    return false;
                }
                if(!kotlin.jvm.internal.Intrinsics.areEqual(this.horizontalPosterUrl, ((DateAnnounce)other).horizontalPosterUrl)) {
                    return false;
                }
                v1 = true;
            }
            return v1;
        }

        @Override
        public String getHorizontalPosterUrl() {
            return this.horizontalPosterUrl;
        }

        @Override
        public String getTypeText() {
            return this.typeText;
        }

        @Override
        public int hashCode() {
            // Mixes the same five fields as equals with the multiplier 31 (0x1F), so equal objects
            // hash alike. A null poster URL adds 0.
            int v0 = androidx.room.util.c_2.a(this.monthText, this.dayText.hashCode() * 0x1F, 0x1F);
            int v1 = androidx.room.util.c_2.a(this.typeText, v0, 0x1F);
            return (v1 + (this.posterUrl == null ? 0 : this.posterUrl.hashCode())) * 0x1F + (this.horizontalPosterUrl == null ? 0 : this.horizontalPosterUrl.hashCode());
        }

        @Override  // java.lang.Object
        public String toString() {
            String dayText = this.dayText;
            String monthText = this.monthText;
            String typeText = this.typeText;
            String posterUrl = this.posterUrl;
            String horizontalPosterUrl = this.horizontalPosterUrl;
            StringBuilder stringBuilder0 = androidx.constraintlayout.core.parser.a_2.a("Date(dayText=", dayText, ", monthText=", monthText, ", typeText=");
            androidx.room.a_2.a(stringBuilder0, typeText, ", posterUrl=", posterUrl, ", horizontalPosterUrl=");
            return android.support.v4.media.c_2.a(stringBuilder0, horizontalPosterUrl, ")");
        }
    }

    /**
     * Announcement shown as a promise phrase instead of a date. It is built only when the promise
     * maps to a string in PROMISE_STRING_RES_ID.
     */
    public static final class PromiseAnnounce extends AnnounceText {
        public final String promiseText;
        public final String typeText;
        public final String posterUrl;
        public final String horizontalPosterUrl;

        public PromiseAnnounce(String promiseText, String typeText, String posterUrl, String horizontalPosterUrl) {
            super(null);
            this.promiseText = promiseText;
            this.typeText = typeText;
            this.posterUrl = posterUrl;
            this.horizontalPosterUrl = horizontalPosterUrl;
        }

        /**
         * Compares all four fields null-safely. Only another PromiseAnnounce can be equal.
         */
        @Override
        public boolean equals(Object other) {
            boolean v1;
            if(this == other) {
                v1 = true;
            }
            else {
                if(!(other instanceof PromiseAnnounce)) {
                    return false;
                }
                if(!kotlin.jvm.internal.Intrinsics.areEqual(this.promiseText, ((PromiseAnnounce)other).promiseText)) {
                    return false;
                }
                if(!kotlin.jvm.internal.Intrinsics.areEqual(this.typeText, ((PromiseAnnounce)other).typeText)) {
                    return false;
                }
                if(!kotlin.jvm.internal.Intrinsics.areEqual(this.posterUrl, ((PromiseAnnounce)other).posterUrl)) {
                    return false;
                }
                if(!kotlin.jvm.internal.Intrinsics.areEqual(this.horizontalPosterUrl, ((PromiseAnnounce)other).horizontalPosterUrl)) {
                    return false;
                }
                v1 = true;
            }
            return v1;
        }

        @Override
        public String getHorizontalPosterUrl() {
            return this.horizontalPosterUrl;
        }

        @Override
        public String getTypeText() {
            return this.typeText;
        }

        @Override
        public int hashCode() {
            // Covers the same four fields as equals, so equal objects hash alike. Null poster URLs
            // contribute 0.
            int v0 = androidx.room.util.c_2.a(this.typeText, this.promiseText.hashCode() * 0x1F, 0x1F);
            return (((v0 + (this.posterUrl == null ? 0 : this.posterUrl.hashCode())) * 0x1F + (this.horizontalPosterUrl == null ? 0 : this.horizontalPosterUrl.hashCode())));
        }

        @Override  // java.lang.Object
        public String toString() {
            String promiseText = this.promiseText;
            String typeText = this.typeText;
            String posterUrl = this.posterUrl;
            String horizontalPosterUrl = this.horizontalPosterUrl;
            return MessageFormatter.finish(androidx.constraintlayout.core.parser.a_2.a("Promise(promiseText=", promiseText, ", typeText=", typeText, ", posterUrl="), posterUrl, ", horizontalPosterUrl=", horizontalPosterUrl, ")");
        }
    }
    // endregion

    // region OBJECTS

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        /**
         * Returns null unless the period type is INTRO. It resolves the type text first, then
         * tries the promise and finally the date. A date whose month index falls outside the table
         * also yields null, as does a missing date when no promise text was found. The poster URLs
         * are filled only when info is an AnnounceDetails; otherwise both stay null.
         */
        public final AnnounceText createAnnounceText(AnnounceInfo info, Context context) {
            AnnounceText v13_2;
            PromiseAnnounce v13_1;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            boolean v0 = info.getPeriodType() == AnnouncePeriodType.INTRO;
            String v1 = null;
            // Any period type other than INTRO ends here with null, before any resource is read.
            if((((!v0 ? 1 : 0)) != 0)) {
                return null;
            }
            Integer v0_1 = (Integer)(((Map)TYPE_STRING_RES_ID)).get(info.getWatchingOptionType());
            // Example: a SUBSCRIPTION option resolves announce_type_subscription. An option with
            // no table entry resolves announce_type_free.
            Object object0 = context.getString((v0_1 == null ? R.string.announce_type_free : v0_1));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(object0, "TYPE_STRING_RES_ID[type]…).let(context::getString)");
            AnnouncePromise v3 = info.getPromise();
            if(v3 == null) {
                v13_1 = null;
            }
            else {
                Integer v4 = (Integer)(((Map)PROMISE_STRING_RES_ID)).get(v3);
                // A non-null promise without a mapped string leaves v13_1 null, which sends
                // control to the date branch below.
                if(v4 == null) {
                    v13_1 = null;
                }
                else {
                    Object object1 = context.getString((int)v4);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(object1, "context.getString(it)");
                    // Both poster URLs come only from the AnnounceDetails view of info, so a plain
                    // AnnounceInfo yields a promise with null URLs.
                    AnnounceInfo.AnnounceDetails v2 = info instanceof AnnounceInfo.AnnounceDetails ? ((AnnounceInfo.AnnounceDetails)info) : null;
                    String posterUrl = v2 == null ? null : v2.getPosterUrl();
                    AnnounceInfo.AnnounceDetails v2_1 = info instanceof AnnounceInfo.AnnounceDetails ? ((AnnounceInfo.AnnounceDetails)info) : null;
                    v13_1 = new PromiseAnnounce(((String)object1), ((String)object0), posterUrl, (v2_1 == null ? null : v2_1.getHorizontalPosterUrl()));
                }
            }
            if(v13_1 == null) {
                LocalDateTime v3_1 = info.getDate();
                if(v3_1 != null) {
                    // The LocalDateTime is read as a UTC wall time and becomes a fixed instant.
                    DateTime v4_1 = v3_1.toDateTime(DateTimeZone.UTC);
                    DateTimeZone v5 = org.joda.time.DateTimeUtils.getZone(DateTimeZone.getDefault());
                    // If the default zone differs, the instant is rebuilt in that zone with the
                    // same millis, so day and month follow the device's local calendar. Example:
                    // 23:30 UTC on a month's last day, seen from a UTC+2 default zone, is 01:30 on
                    // the 1st of the next month. Both dayText and the month string then move
                    // forward.
                    if(v4_1.getZone() != v5) {
                        org.joda.time.Chronology v4_2 = org.joda.time.DateTimeUtils.getChronology(v4_1.getChronology()).withZone(v5);
                        long v5_1 = v4_1.getMillis();
                        v4_1 = new DateTime(v5_1, v4_2);
                    }
                    // Joda months run from 1 to 12, so March (3) gives index 2 and selects
                    // announce_month_march.
                    int v3_2 = v4_1.getChronology().monthOfYear().get(v4_1.getMillis()) - 1;
                    // The index is checked against both ends of the array before it is used, so it
                    // never leaves the table.
                    if(v3_2 >= 0) {
                        Integer[] v5_2 = AnnounceText.MONTH_STRING_RES_IDS;
                        boolean v6 = v3_2 < v5_2.length;
                        if((v6)) {
                            String v5_3 = String.valueOf(v4_1.getChronology().dayOfMonth().get(v4_1.getMillis()));
                            Resources v3_3 = context.getResources();
                            int v5_4 = v5_2[v3_2].intValue();
                            CharSequence charSequence0 = v3_3.getString(v5_4);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charSequence0, "context.resources.getStr\u2026TRING_RES_ID[monthIndex])");
                            AnnounceInfo.AnnounceDetails v3_4 = info instanceof AnnounceInfo.AnnounceDetails ? ((AnnounceInfo.AnnounceDetails)info) : null;
                            String posterUrl1 = v3_4 == null ? null : v3_4.getPosterUrl();
                            AnnounceInfo.AnnounceDetails v3_5 = info instanceof AnnounceInfo.AnnounceDetails ? ((AnnounceInfo.AnnounceDetails)info) : null;
                            if(v3_5 != null) {
                                v1 = v3_5.getHorizontalPosterUrl();
                            }
                            v13_2 = new DateAnnounce(v5_3, ((String)charSequence0), ((String)object0), posterUrl1, v1);
                            return v13_2;
                        }
                    }
                    // Reached only when the month index falls outside the table.
                    return null;
                }
                // No promise text and no date, so there is nothing to announce.
                return null;
            }
            v13_2 = v13_1;
            return v13_2;
        }
    }
    // endregion
}
