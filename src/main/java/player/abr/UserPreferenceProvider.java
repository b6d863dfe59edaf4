/*
 * Read and write access to the user's automatic quality preference.
 */
package player.abr;

public interface UserPreferenceProvider {
	void setAutoQuality(boolean autoQuality);
	boolean isAutoQuality();
}
