/*
 * Common view of an experiment: its name and its parsed setting.
 */
package app.experiments;

public interface ExpEntry {
    ExpSetting getConfig();

    String getName();
}
