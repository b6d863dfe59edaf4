/*
 * Holds a set of on/off switches plus one integer count, filled from JSON by Gson. Each field is
 * bound to a JSON key through @SerializedName. Gson runs the no-argument constructor first, then
 * writes whichever keys are present into the final fields by reflection, so a key missing from the
 * payload keeps its false or 0 default. Every field is final and nothing here assigns it again,
 * and equals, hashCode and toString each walk every field in declaration order, so two payloads
 * with equal values give equal, identically hashed instances.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

/**
 * Declared final, so no subclass can add state, which lets equals use a plain instanceof test and
 * still stay symmetric.
 */
public final class FeatureFlags {

	/**
	 * Deserialization matches the annotation's key, not the field name, so renaming a field leaves
	 * the wire format unchanged, while editing a key string makes payloads that use the old key
	 * fall back to the default.
	 */
	@SerializedName("announcesEnabled")
	private final boolean announcesEnabled;

	/**
	 * The JSON key and the field name differ here: the payload must carry profileChoiceEnabled,
	 * while toString prints selectProfileEnabled.
	 */
	@SerializedName("profileChoiceEnabled")
	private final boolean selectProfileEnabled;

	/**
	 * Key matching is exact, character for character, so this field is only set when the payload
	 * spells the key precisely as written in the annotation.
	 */
	@SerializedName("profileChoiceSupressionEnabled")
	private final boolean selectProfileSuppressionEnabled;

	/**
	 * The only non-boolean value. Gson stores whatever integer the payload holds with no range
	 * check, so a negative number reaches getSelectProfileSuppressionMaxCount unchanged, and a
	 * value that does not fit an int makes deserialization fail.
	 */
	@SerializedName("profileChoiceSupressionMaxCount")
	private final int selectProfileSuppressionMaxCount;

	@SerializedName("sportEnabled")
	private final boolean sportEnabled;

	@SerializedName("sportEnabledForStaff")
	private final boolean sportEnabledForStaff;

	@SerializedName("tvEnabled")
	private final boolean tvEnabled;

	@SerializedName("subscriptionPromocodesEnabled")
	private final boolean subscriptionPromocodesEnabled;

	@SerializedName("musicDeepdiveEnabled")
	private final boolean musicDeepdiveEnabled;

	@SerializedName("musicDeepdiveEnabledForStaff")
	private final boolean musicDeepdiveEnabledForStaff;

	@SerializedName("musicDeepdiveAddToPlaylistFlag")
	private final boolean musicDeepdiveAddToPlaylistFlag;

	@SerializedName("musicDeepdiveOpenMusicFlag")
	private final boolean musicDeepdiveOpenMusicFlag;

	@SerializedName("promoblockEnabled")
	private final boolean promoblockEnabled;

	@SerializedName("skipsEnabled")
	private final boolean skipsEnabled;

	@SerializedName("watchNextEnabled")
	private final boolean watchNextEnabled;

	@SerializedName("channelProgramsEnabled")
	private final boolean channelProgramsEnabled;

	@SerializedName("yandexUpdateEnabled")
	private final boolean yandexUpdateEnabled;

	@SerializedName("purchaseProgressEnabled")
	private final boolean purchaseProgressEnabled;

	@SerializedName("provisionEnabled")
	private final boolean provisionEnabled;

	@SerializedName("favoriteLabelInSelectionsEnabled")
	private final boolean favoriteLabelInSelectionsEnabled;

	@SerializedName("paymentBlockedStubEnabled")
	private final boolean paymentBlockedStubEnabled;

	@SerializedName("googleVoiceSearchEnabled")
	private final boolean googleVoiceSearchEnabled;

	@SerializedName("yandexVoiceSearchEnabled")
	private final boolean yandexVoiceSearchEnabled;

	@SerializedName("redesignFilmographyEnabled")
	private final boolean redesignFilmographyEnabled;

	@SerializedName("googleInAppsEnabled")
	private final boolean googleInAppsEnabled;

	@SerializedName("statusSystemEnabled")
	private final boolean statusSystemEnabled;

	@SerializedName("bunkerHasHigherPriority")
	private final boolean bunkerHasHigherPriority;

	/**
	 * Field name and JSON key differ here as well; only the key in the annotation decides which
	 * payload entry sets the field, and toString shows the field name instead.
	 */
	@SerializedName("yandexSslTrustManagerEnabled")
	private final boolean yandexSskTrustManagerEnabled;

	@SerializedName("yandexDnsFallbackEnabled")
	private final boolean yandexDnsFallbackEnabled;

	@SerializedName("redesignFavoritesEnabled")
	private final boolean redesignFavoritesEnabled;

	@SerializedName("top250NewDesignEnabled")
	private final boolean top250NewDesignEnabled;

	@SerializedName("sportVerticalHighlightsEnabled")
	private final boolean sportVerticalHighlightsEnabled;

	@SerializedName("tvChannelInteractivesEnabled")
	private final boolean tvChannelInteractivesEnabled;

	@SerializedName("personalContentEnabled")
	private final boolean personalContentEnabled;

	@SerializedName("advertisingEnabled")
	private final boolean advertisingEnabled;

	// Assigned here rather than in the declarations so the fields are not
	// compile-time constants and values set during deserialization are seen.
	public FeatureFlags() {
		// Every switch starts false and the count starts at 0, so an instance built directly, or
		// read from an empty JSON object, has everything off.
		this.announcesEnabled = false;
		this.selectProfileEnabled = false;
		this.selectProfileSuppressionEnabled = false;
		// This 0 is also what getSelectProfileSuppressionMaxCount returns whenever the payload
		// lacks the count key.
		this.selectProfileSuppressionMaxCount = 0;
		this.sportEnabled = false;
		this.sportEnabledForStaff = false;
		this.tvEnabled = false;
		this.subscriptionPromocodesEnabled = false;
		this.musicDeepdiveEnabled = false;
		this.musicDeepdiveEnabledForStaff = false;
		this.musicDeepdiveAddToPlaylistFlag = false;
		this.musicDeepdiveOpenMusicFlag = false;
		this.promoblockEnabled = false;
		this.skipsEnabled = false;
		this.watchNextEnabled = false;
		this.channelProgramsEnabled = false;
		this.yandexUpdateEnabled = false;
		this.purchaseProgressEnabled = false;
		this.provisionEnabled = false;
		this.favoriteLabelInSelectionsEnabled = false;
		this.paymentBlockedStubEnabled = false;
		this.googleVoiceSearchEnabled = false;
		this.yandexVoiceSearchEnabled = false;
		this.redesignFilmographyEnabled = false;
		this.googleInAppsEnabled = false;
		this.statusSystemEnabled = false;
		this.bunkerHasHigherPriority = false;
		this.yandexSskTrustManagerEnabled = false;
		this.yandexDnsFallbackEnabled = false;
		this.redesignFavoritesEnabled = false;
		this.top250NewDesignEnabled = false;
		this.sportVerticalHighlightsEnabled = false;
		this.tvChannelInteractivesEnabled = false;
		this.personalContentEnabled = false;
		this.advertisingEnabled = false;
	}

	/**
	 * Plain accessor with no lookup or fallback: it reports the value Gson wrote, or the
	 * constructor default when the key was absent.
	 */
	public final boolean isBunkerHasHigherPriority() {
		return this.bunkerHasHigherPriority;
	}

	/**
	 * Paired with getSelectProfileSuppressionMaxCount below, but the two come from separate keys
	 * and nothing here checks one against the other, so this can return true beside a count of 0.
	 */
	public final boolean isSelectProfileSuppressionEnabled() {
		return this.selectProfileSuppressionEnabled;
	}

	/**
	 * Returns the stored count as is, 0 when the key was absent.
	 */
	public final int getSelectProfileSuppressionMaxCount() {
		return this.selectProfileSuppressionMaxCount;
	}

	@Override
	public final boolean equals(final Object obj) {
		// Identity shortcut: an instance always equals itself without walking the fields.
		if (obj == this) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false here instead of throwing.
		if (!(obj instanceof FeatureFlags)) {
			return false;
		}
		// From here each field is compared in declaration order and the first difference returns
		// false; all fields are primitives, so != compares values directly.
		FeatureFlags mObj = (FeatureFlags) obj;
		if (announcesEnabled != mObj.announcesEnabled) {
			return false;
		}
		if (selectProfileEnabled != mObj.selectProfileEnabled) {
			return false;
		}
		if (selectProfileSuppressionEnabled != mObj.selectProfileSuppressionEnabled) {
			return false;
		}
		if (selectProfileSuppressionMaxCount != mObj.selectProfileSuppressionMaxCount) {
			return false;
		}
		if (sportEnabled != mObj.sportEnabled) {
			return false;
		}
		if (sportEnabledForStaff != mObj.sportEnabledForStaff) {
			return false;
		}
		if (tvEnabled != mObj.tvEnabled) {
			return false;
		}
		if (subscriptionPromocodesEnabled != mObj.subscriptionPromocodesEnabled) {
			return false;
		}
		if (musicDeepdiveEnabled != mObj.musicDeepdiveEnabled) {
			return false;
		}
		if (musicDeepdiveEnabledForStaff != mObj.musicDeepdiveEnabledForStaff) {
			return false;
		}
		if (musicDeepdiveAddToPlaylistFlag != mObj.musicDeepdiveAddToPlaylistFlag) {
			return false;
		}
		if (musicDeepdiveOpenMusicFlag != mObj.musicDeepdiveOpenMusicFlag) {
			return false;
		}
		if (promoblockEnabled != mObj.promoblockEnabled) {
			return false;
		}
		if (skipsEnabled != mObj.skipsEnabled) {
			return false;
		}
		if (watchNextEnabled != mObj.watchNextEnabled) {
			return false;
		}
		if (channelProgramsEnabled != mObj.channelProgramsEnabled) {
			return false;
		}
		if (yandexUpdateEnabled != mObj.yandexUpdateEnabled) {
			return false;
		}
		if (purchaseProgressEnabled != mObj.purchaseProgressEnabled) {
			return false;
		}
		if (provisionEnabled != mObj.provisionEnabled) {
			return false;
		}
		if (favoriteLabelInSelectionsEnabled != mObj.favoriteLabelInSelectionsEnabled) {
			return false;
		}
		if (paymentBlockedStubEnabled != mObj.paymentBlockedStubEnabled) {
			return false;
		}
		if (googleVoiceSearchEnabled != mObj.googleVoiceSearchEnabled) {
			return false;
		}
		if (yandexVoiceSearchEnabled != mObj.yandexVoiceSearchEnabled) {
			return false;
		}
		if (redesignFilmographyEnabled != mObj.redesignFilmographyEnabled) {
			return false;
		}
		if (googleInAppsEnabled != mObj.googleInAppsEnabled) {
			return false;
		}
		if (statusSystemEnabled != mObj.statusSystemEnabled) {
			return false;
		}
		if (bunkerHasHigherPriority != mObj.bunkerHasHigherPriority) {
			return false;
		}
		if (yandexSskTrustManagerEnabled != mObj.yandexSskTrustManagerEnabled) {
			return false;
		}
		if (yandexDnsFallbackEnabled != mObj.yandexDnsFallbackEnabled) {
			return false;
		}
		if (redesignFavoritesEnabled != mObj.redesignFavoritesEnabled) {
			return false;
		}
		if (top250NewDesignEnabled != mObj.top250NewDesignEnabled) {
			return false;
		}
		if (sportVerticalHighlightsEnabled != mObj.sportVerticalHighlightsEnabled) {
			return false;
		}
		if (tvChannelInteractivesEnabled != mObj.tvChannelInteractivesEnabled) {
			return false;
		}
		if (personalContentEnabled != mObj.personalContentEnabled) {
			return false;
		}
		if (advertisingEnabled != mObj.advertisingEnabled) {
			return false;
		}

		// Reached only when every field matched; hashCode reads the same fields, so equal
		// instances always get equal hashes.
		return true;
	}

	/**
	 * Reads one stored switch as is; false when the payload had no such key.
	 */
	public final boolean isYandexUpdateEnabled() {
		return this.yandexUpdateEnabled;
	}

	@Override
	public final int hashCode() {
		// Builds the usual 31-based polynomial over every field in declaration order, mapping each
		// boolean to 1 or 0 and adding the count as is; int overflow just wraps. With every field
		// at its default the result is 0; with only advertisingEnabled true it is 1, and with only
		// personalContentEnabled true it is 31, so position matters and different single flags
		// give different hashes.
		return ((((((((((((((((((((((((((((((((((announcesEnabled ? 1 : 0) * 31 + (selectProfileEnabled ? 1 : 0)) * 31 + (selectProfileSuppressionEnabled ? 1 : 0)) * 31 + (this.selectProfileSuppressionMaxCount)) * 31 + (sportEnabled ? 1 : 0)) * 31 + (sportEnabledForStaff ? 1 : 0)) * 31 + (tvEnabled ? 1 : 0)) * 31 + (subscriptionPromocodesEnabled ? 1 : 0)) * 31 + (musicDeepdiveEnabled ? 1 : 0)) * 31 + (musicDeepdiveEnabledForStaff ? 1 : 0)) * 31 + (musicDeepdiveAddToPlaylistFlag ? 1 : 0)) * 31 + (musicDeepdiveOpenMusicFlag ? 1 : 0)) * 31 + (promoblockEnabled ? 1 : 0)) * 31 + (skipsEnabled ? 1 : 0)) * 31 + (watchNextEnabled ? 1 : 0)) * 31 + (channelProgramsEnabled ? 1 : 0)) * 31 + (yandexUpdateEnabled ? 1 : 0)) * 31 + (purchaseProgressEnabled ? 1 : 0)) * 31 + (provisionEnabled ? 1 : 0)) * 31 + (favoriteLabelInSelectionsEnabled ? 1 : 0)) * 31 + (paymentBlockedStubEnabled ? 1 : 0)) * 31 + (googleVoiceSearchEnabled ? 1 : 0)) * 31 + (yandexVoiceSearchEnabled ? 1 : 0)) * 31 + (redesignFilmographyEnabled ? 1 : 0)) * 31 + (googleInAppsEnabled ? 1 : 0)) * 31 + (statusSystemEnabled ? 1 : 0)) * 31 + (bunkerHasHigherPriority ? 1 : 0)) * 31 + (yandexSskTrustManagerEnabled ? 1 : 0)) * 31 + (yandexDnsFallbackEnabled ? 1 : 0)) * 31 + (redesignFavoritesEnabled ? 1 : 0)) * 31 + (top250NewDesignEnabled ? 1 : 0)) * 31 + (sportVerticalHighlightsEnabled ? 1 : 0)) * 31 + (tvChannelInteractivesEnabled ? 1 : 0)) * 31 + (personalContentEnabled ? 1 : 0)) * 31 + (advertisingEnabled ? 1 : 0);
	}

	@Override
	public final String toString() {
		// Copies each field into a local first; the locals shadow the fields, so the names
		// appended below are the copies, and the count is held in i but still printed under the
		// label selectProfileSuppressionMaxCount.
		boolean announcesEnabled = this.announcesEnabled;
		boolean selectProfileEnabled = this.selectProfileEnabled;
		boolean selectProfileSuppressionEnabled = this.selectProfileSuppressionEnabled;
		int i = this.selectProfileSuppressionMaxCount;
		boolean sportEnabled = this.sportEnabled;
		boolean sportEnabledForStaff = this.sportEnabledForStaff;
		boolean tvEnabled = this.tvEnabled;
		boolean subscriptionPromocodesEnabled = this.subscriptionPromocodesEnabled;
		boolean musicDeepdiveEnabled = this.musicDeepdiveEnabled;
		boolean musicDeepdiveEnabledForStaff = this.musicDeepdiveEnabledForStaff;
		boolean musicDeepdiveAddToPlaylistFlag = this.musicDeepdiveAddToPlaylistFlag;
		boolean musicDeepdiveOpenMusicFlag = this.musicDeepdiveOpenMusicFlag;
		boolean promoblockEnabled = this.promoblockEnabled;
		boolean skipsEnabled = this.skipsEnabled;
		boolean watchNextEnabled = this.watchNextEnabled;
		boolean channelProgramsEnabled = this.channelProgramsEnabled;
		boolean yandexUpdateEnabled = this.yandexUpdateEnabled;
		boolean purchaseProgressEnabled = this.purchaseProgressEnabled;
		boolean provisionEnabled = this.provisionEnabled;
		boolean favoriteLabelInSelectionsEnabled = this.favoriteLabelInSelectionsEnabled;
		boolean paymentBlockedStubEnabled = this.paymentBlockedStubEnabled;
		boolean googleVoiceSearchEnabled = this.googleVoiceSearchEnabled;
		boolean yandexVoiceSearchEnabled = this.yandexVoiceSearchEnabled;
		boolean redesignFilmographyEnabled = this.redesignFilmographyEnabled;
		boolean googleInAppsEnabled = this.googleInAppsEnabled;
		boolean statusSystemEnabled = this.statusSystemEnabled;
		boolean bunkerHasHigherPriority = this.bunkerHasHigherPriority;
		boolean yandexSskTrustManagerEnabled = this.yandexSskTrustManagerEnabled;
		boolean yandexDnsFallbackEnabled = this.yandexDnsFallbackEnabled;
		boolean redesignFavoritesEnabled = this.redesignFavoritesEnabled;
		boolean top250NewDesignEnabled = this.top250NewDesignEnabled;
		boolean sportVerticalHighlightsEnabled = this.sportVerticalHighlightsEnabled;
		boolean tvChannelInteractivesEnabled = this.tvChannelInteractivesEnabled;
		boolean personalContentEnabled = this.personalContentEnabled;
		boolean advertisingEnabled = this.advertisingEnabled;

		// Output has the shape FeatureFlags(announcesEnabled=false, selectProfileEnabled=false,
		// ..., advertisingEnabled=false), labelled with field names rather than JSON keys;
		// booleans print as true or false and the count as a decimal int.
		StringBuilder sb = new StringBuilder();
		sb.append("FeatureFlags(announcesEnabled=");
		sb.append(announcesEnabled);
		sb.append(", selectProfileEnabled=");
		sb.append(selectProfileEnabled);
		sb.append(", selectProfileSuppressionEnabled=");
		sb.append(selectProfileSuppressionEnabled);
		sb.append(", selectProfileSuppressionMaxCount=");
		sb.append(i);
		sb.append(", sportEnabled=");
		sb.append(sportEnabled);
		sb.append(", sportEnabledForStaff=");
		sb.append(sportEnabledForStaff);
		sb.append(", tvEnabled=");
		sb.append(tvEnabled);
		sb.append(", subscriptionPromocodesEnabled=");
		sb.append(subscriptionPromocodesEnabled);
		sb.append(", musicDeepdiveEnabled=");
		sb.append(musicDeepdiveEnabled);
		sb.append(", musicDeepdiveEnabledForStaff=");
		sb.append(musicDeepdiveEnabledForStaff);
		sb.append(", musicDeepdiveAddToPlaylistFlag=");
		sb.append(musicDeepdiveAddToPlaylistFlag);
		sb.append(", musicDeepdiveOpenMusicFlag=");
		sb.append(musicDeepdiveOpenMusicFlag);
		sb.append(", promoblockEnabled=");
		sb.append(promoblockEnabled);
		sb.append(", skipsEnabled=");
		sb.append(skipsEnabled);
		sb.append(", watchNextEnabled=");
		sb.append(watchNextEnabled);
		sb.append(", channelProgramsEnabled=");
		sb.append(channelProgramsEnabled);
		sb.append(", yandexUpdateEnabled=");
		sb.append(yandexUpdateEnabled);
		sb.append(", purchaseProgressEnabled=");
		sb.append(purchaseProgressEnabled);
		sb.append(", provisionEnabled=");
		sb.append(provisionEnabled);
		sb.append(", favoriteLabelInSelectionsEnabled=");
		sb.append(favoriteLabelInSelectionsEnabled);
		sb.append(", paymentBlockedStubEnabled=");
		sb.append(paymentBlockedStubEnabled);
		sb.append(", googleVoiceSearchEnabled=");
		sb.append(googleVoiceSearchEnabled);
		sb.append(", yandexVoiceSearchEnabled=");
		sb.append(yandexVoiceSearchEnabled);
		sb.append(", redesignFilmographyEnabled=");
		sb.append(redesignFilmographyEnabled);
		sb.append(", googleInAppsEnabled=");
		sb.append(googleInAppsEnabled);
		sb.append(", statusSystemEnabled=");
		sb.append(statusSystemEnabled);
		sb.append(", bunkerHasHigherPriority=");
		sb.append(bunkerHasHigherPriority);
		sb.append(", yandexSskTrustManagerEnabled=");
		sb.append(yandexSskTrustManagerEnabled);
		sb.append(", yandexDnsFallbackEnabled=");
		sb.append(yandexDnsFallbackEnabled);
		sb.append(", redesignFavoritesEnabled=");
		sb.append(redesignFavoritesEnabled);
		sb.append(", top250NewDesignEnabled=");
		sb.append(top250NewDesignEnabled);
		sb.append(", sportVerticalHighlightsEnabled=");
		sb.append(sportVerticalHighlightsEnabled);
		sb.append(", tvChannelInteractivesEnabled=");
		sb.append(tvChannelInteractivesEnabled);
		sb.append(", personalContentEnabled=");
		sb.append(personalContentEnabled);
		sb.append(", advertisingEnabled=");
		sb.append(advertisingEnabled);
		// Closes the list opened by the first append; every label after the first begins with a
		// comma and a space.
		sb.append(")");

		return sb.toString();
	}
}
