/*
 * Builds a shared US-locale formatter for dates with a time and a numeric zone offset, created
 * once when the class loads.
 */
package app.utils;

import java.util.Locale;

public final class DateFormats {

	public static final ThreadSafeDateFormat ISO_FORMAT;

	static {
		Locale locale = Locale.US;
		ISO_FORMAT = new ThreadSafeDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", locale);
		new ThreadSafeDateFormat("yyyy-MM-dd'T'HH:mm:ssX", locale);
		new ThreadSafeDateFormat("yyyy-MM-dd", locale);
	}
}
