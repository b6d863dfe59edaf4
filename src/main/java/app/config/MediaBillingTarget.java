/*
 * Wraps one string read by Gson from the JSON key value, with equality, hashing and text output
 * based only on that string.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;

public final class MediaBillingTarget {

	@SerializedName("value")
	private final String value = null;

	public final String getValue() {
		return this.value;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MediaBillingTarget)) {
			return false;
		}
		if (!Objects.equals(value, ((MediaBillingTarget) obj).value)) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		final String s = value;
		return (s == null) ? 0 : s.hashCode();
	}

	@Override
	public final String toString() {
		return "MediaBillingTarget(value=" + value + ")";
	}
}
