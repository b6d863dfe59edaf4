/*
 * Holds the optional height cap and the optional preference provider read by AbrHeightObserver,
 * with equality and hashing based on both values.
 */
package player.abr;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilderFactory;

public final class AbrPreferences {

	public AbrPreferences(
			Integer abrHeightCapping,
			UserPreferenceProvider userPreferenceProvider
	) {
		this.abrHeightCapping = abrHeightCapping;
		this.userPreferenceProvider = userPreferenceProvider;
	}

	/**
	 * With no cap, the observer's check never passes. Defaults to no cap and no provider.
	 */
	public AbrPreferences() {
		this(null, null);
	}

	/**
	 * If set, controls that ABR will switch to max quality and disable itself when this height is reached
	 */
	public final Integer abrHeightCapping;

	/**
	 * This provider is nullable. When it is null, reaching the cap still invokes the callback but
	 * leaves the auto-quality setting untouched.
	 */
	public final UserPreferenceProvider userPreferenceProvider;

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof AbrPreferences)) {
			return false;
		}
		AbrPreferences other = (AbrPreferences) obj;

		if (!Intrinsics.areEqual(abrHeightCapping, other.abrHeightCapping)) {
			return false;
		}
		if (!Intrinsics.areEqual(userPreferenceProvider, other.userPreferenceProvider)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// For example, a cap of 720 and a null provider give 720 * 31 + 0 = 22320. Null parts
		// contribute 0.
		int result = (abrHeightCapping == null ? 0 : abrHeightCapping.hashCode()) * 31;
		result += userPreferenceProvider != null ? userPreferenceProvider.hashCode() : 0;
		return result;
	}

	@Override
	public String toString() {
		return StringBuilderFactory.create("AbrPreferences(abrHeightCapping=").append(abrHeightCapping)
				.append(", userPreferenceProvider=").append(userPreferenceProvider)
				.append(')').toString();
	}

}
