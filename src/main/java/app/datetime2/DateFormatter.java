package app.datetime2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * An object version of SimpleDateFormat.
 *
 * We need our own version of SimpleDateFormat because SimpleDateFormat
 * is not thread-safe.
 */
public final class DateFormatter {

    public final String pattern;
    public final Locale locale;
    public final ThreadLocal<SimpleDateFormat> dateFormat;

    /**
     * @param pattern SimpleDateFormat pattern.
     */
    public DateFormatter(String pattern, Locale locale) {
        this.pattern = pattern;
        this.locale = locale;

        // Each thread lazily gets its own SimpleDateFormat on its first get, so no instance is
        // ever shared between threads.
        this.dateFormat = new ThreadLocal<SimpleDateFormat>() {
            @Override
            protected SimpleDateFormat initialValue() {
                return new SimpleDateFormat(pattern, locale);
            }
        };
    }

    /**
     * Formats Date into a string.
     *
     * @param date Date to format.
     */
    public String format2(Date date) {
        // Uses the calling thread's own formatter. Concurrent callers never touch the same
        // instance.
        String format = getFormatter().format(date);
        return format;
    }

    /**
     * Parses a date string. If parse fails - returns null.
     *
     * @param dateString Date in the pattern's format.
     */
    public Date parse3(String dateString) {
        Date date = null;

        try {
            // A null input returns null without parsing. A failed parse is logged and also returns
            // null, so callers cannot tell the two cases apart.
            if (dateString != null) {
                date = getFormatter().parse(dateString);
            }
        } catch (ParseException e) {
            xz.a_2.b_2 tree = xz.a_2.a;
            tree.d("Can't parse " + dateString);
        }
        return date;
    }

    public SimpleDateFormat getFormatter() {
        return dateFormat.get();
    }
}
