/*
 * Static Joda-Time helpers: each of the chronology and zone helpers replaces a null argument with
 * a default, one looks up locale date symbols, and one adds zones to a map with a guarded lookup.
 * The Chronology used here is the imported org.joda.time type, which shadows this package's own
 * Chronology class.
 */
package app.datetime;

import java.lang.reflect.Method;
import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.ISOChronology;

public class ChronoUtils {

	public static final Chronology nonNullChronology(final Chronology chronology) {
		// Null becomes ISOChronology.getInstance(), the ISO calendar in the default time zone.
		return chronology == null ? ISOChronology.getInstance() : chronology;
	}

	// Uses DateFormatSymbols.getInstance when available, otherwise the constructor.
	public static final DateFormatSymbols getDateFormatSymbols(final Locale locale) {
		try {
			final Method method = DateFormatSymbols.class.getMethod("getInstance", Locale.class);
			return (DateFormatSymbols)method.invoke((Object)null, locale);
		} catch (Exception e) {
			// Any failure, whether the method lookup or the reflective call, ends here with
			// symbols for the same locale.
			return new DateFormatSymbols(locale);
		}
	}

	public static final DateTimeZone nonNullZone(DateTimeZone zone) {
		// Null becomes the default zone, so callers always get a usable zone.
		return zone == null ? DateTimeZone.getDefault() : zone;
	}

  /**
   * Holds null until some code stores a map, and the map itself is not copied.
   */
  public static final AtomicReference<Map<String, DateTimeZone>> zoneCache = new AtomicReference<Map<String, DateTimeZone>>();

  // Zones that cannot be resolved are skipped.
  public static void putZone(final Map<String, DateTimeZone> map, final String key, final String id) {
    try {
      map.put(key, DateTimeZone.forID(id));
    } catch (RuntimeException ex) {}
  }
}
