/*
 * Wraps SimpleDateFormat, which must not be shared between threads, by giving each thread its own
 * instance with the same pattern and locale.
 */
package app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ThreadSafeDateFormat {

	public final ThreadLocal<SimpleDateFormat> formatHolder;
	public final Locale locale;

	public ThreadSafeDateFormat(final String pattern, Locale locale) {
		this.locale = locale;
		this.formatHolder = new ThreadLocal<SimpleDateFormat>() {

			@Override
			public SimpleDateFormat initialValue() {
				// Runs once per thread, on that thread's first get(). The SimpleDateFormat it
				// creates is then reused only by that thread.
				return new SimpleDateFormat(pattern, locale);
			}
		};
	}

	public final java.util.Date parse2(String str) {
		Date date = null;
		try {
			SimpleDateFormat simpleDateFormat = this.formatHolder.get();
			date = simpleDateFormat.parse(str);
		} catch (ParseException ignored) {
			// unparseable input yields null
		}
		return date;
	}
}
