/*
 * Abstract contract for one field of a date read from and written to millisecond instants: getting
 * and setting values, adding amounts, text conversion per locale, range and leap queries, and
 * rounding. addValue is the only method with a body.
 */
package app.datetime;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;

public abstract class DateTimeField {

	public abstract long add(final long instant, final int value);

	/**
	 * Delegates to add, so a subclass that overrides add changes addValue too; override addValue
	 * only when the two must differ.
	 */
	public long addValue(final long instant, final int value) {
		return this.add(instant, value);
	}

	public abstract long addDuration(final long instant, final long duration);

	public abstract long setText(final long instant, final String text, final Locale locale);

	public abstract long addWrapped(final long instant, final int value);

	public abstract int get(final long instant);

	public abstract String convertToText(final int value, final Locale locale);

	/**
	 * Overloads of getAsText: this one reads the value from an instant, the next from a
	 * ReadablePartial.
	 */
	public abstract String getAsText(final long instant, final Locale locale);

	public abstract String getAsText(final ReadablePartial partial, final Locale locale);

	public abstract String getAsShortText(final int value, final Locale locale);

	public abstract String getAsShortTextFromMillis(final long instant, final Locale locale);

	public abstract String getAsShortTextFromPartial(final ReadablePartial readablePartial, final Locale locale);

	public abstract DurationField getDurationField();

	public abstract DurationField getRangeDurationField();

	public abstract int getMaximumTextLength(final Locale locale);

	public abstract int getMaximumValue();

	public abstract int getMinimumValue();

	public abstract String getName();

	public abstract DurationField getLeapDurationField();

	/**
	 * The type is Joda's DateTimeFieldType, while the duration getters return this package's
	 * DurationField.
	 */
	public abstract DateTimeFieldType getType();

	public abstract boolean isLeap(final long instant);

	public abstract boolean isLenient();

	public abstract boolean isSupported();

	public abstract long roundCeiling(final long instant);

	public abstract long roundFloor(final long instant);

	public abstract long roundHalfCeiling(final long instant);

	public abstract long roundHalfEven(final long instant);

	public abstract long roundHalfFloor(final long instant);

	public abstract long remainder(final long instant);
}
