/*
 * Abstract length unit that adds counts of itself to instants. It declares
 * Comparable<DurationField> without a compareTo, so each concrete subclass must supply the
 * ordering.
 */
package app.datetime;

import org.joda.time.DurationFieldType;

public abstract class DurationField implements Comparable<DurationField> {

	public abstract long add(final long instant, final int value);
	public abstract long addDuration(final long instant, final long duration);

	public abstract DurationFieldType getType();

	public abstract long getUnitMillis();

	public abstract boolean isPrecise();

	public abstract boolean isSupported();
}
