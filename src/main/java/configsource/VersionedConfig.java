/*
 * Reports a config's version string and its config name.
 */
package configsource;

public interface VersionedConfig {
    String getVersion();

    String getConfigName();

}
