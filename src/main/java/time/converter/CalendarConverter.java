/*
 * Reads a Calendar as epoch milliseconds and picks a Joda chronology matching its system and zone.
 * A chronology passed in always wins; otherwise the zone comes from the calendar, and the class
 * name and Gregorian cutover choose among Buddhist, Gregorian, Julian, GJ and ISO.
 */
package time.converter;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.joda.time.DateTimeZone;
import org.joda.time.Instant;
import org.joda.time.chrono.AssembledChronology;
import org.joda.time.chrono.BuddhistChronology;
import org.joda.time.chrono.GJChronology;
import org.joda.time.chrono.GregorianChronology;
import org.joda.time.chrono.ISOChronology;
import org.joda.time.chrono.JulianChronology;

import org.joda.time.Chronology;

public final class CalendarConverter extends AbstractConverter implements TimedConverter {
    public static final CalendarConverter INSTANCE = new CalendarConverter();

    @Override
    public long toMillis(Object obj, Chronology chrono) {
        // The chronology argument is ignored; the instant comes from the calendar's own Date.
        return ((Calendar) obj).getTime().getTime();
    }

    @Override
    public Class<?> getSupportedType() {
        return Calendar.class;
    }

    @Override
    public Chronology getChronology(Object obj, Chronology chrono) {
        AssembledChronology assembledChronology;
        if (chrono != null) {
            return chrono;
        }
        DateTimeZone dateTimeZone;
        Calendar calendar = (Calendar) obj;
        // A calendar zone Joda cannot map throws IllegalArgumentException, and the default zone is
        // used instead.
        try {
            dateTimeZone = DateTimeZone.forTimeZone(calendar.getTimeZone());
        } catch (IllegalArgumentException e) {
            dateTimeZone = DateTimeZone.getDefault();
        }
        // Matching by class name suffix means any calendar class whose name ends in
        // ".BuddhistCalendar" qualifies.
        if (calendar.getClass().getName().endsWith(".BuddhistCalendar")) {
            return BuddhistChronology.getInstance(dateTimeZone);
        }
        if (calendar instanceof GregorianCalendar) {
            long time = ((GregorianCalendar) calendar).getGregorianChange().getTime();
            // A cutover of Long.MIN_VALUE means Gregorian rules for all dates, Long.MAX_VALUE
            // means Julian for all dates; any other builds a GJ chronology.
            if (time == Long.MIN_VALUE) {
                assembledChronology = GregorianChronology.getInstance(dateTimeZone);
            } else if (time == Long.MAX_VALUE) {
                assembledChronology = JulianChronology.getInstance(dateTimeZone);
            } else {
                // A cutover equal to GJ's default is passed as null so the default applies; 4 is
                // the minimum days in the first week.
                assembledChronology = GJChronology.getInstance(dateTimeZone, time == GJChronology.getInstance().getGregorianCutover().getMillis() ? null : new Instant(time), 4);
            }
            return assembledChronology;
        }
        return ISOChronology.getInstance(dateTimeZone);
    }
}
