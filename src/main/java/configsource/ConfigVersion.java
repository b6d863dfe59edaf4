/*
 * Holds a version string for VersionedConfig, while getConfigName returns null in every case.
 */
package configsource;

public final class ConfigVersion implements VersionedConfig {
	public final String configVersion;

	@Override
	public String getVersion() {
		return this.configVersion;
	}

	@Override
	public String getConfigName() {
		return null;
	}

	public ConfigVersion(String configVersion) {
		this.configVersion = configVersion;
	}
}
