/*
 * Contract for an experiment registry: experiments are registered or unregistered by class, looked
 * up by class or listed, checked for availability and read as strings by name, alongside bucket,
 * group, flag, override-reset, install and shutdown operations.
 */
package app.experiments3;

import java.util.List;

public interface Experiments2 {

    <T extends ExperimentBase> T get(Class<T> key);

    List<ExperimentBase> getExperiments();

    String getString(String name, boolean withOverride);

    void install(ExperimentBase experiment);

    boolean isAvailable(ExperimentBase experiment);

    void register(Class<? extends ExperimentBase> clazz, String key, boolean enabled);

    void resetOverride(String key);

    void setBucket(String name);

    void setFlag(String name, boolean isDev, boolean isNotReady);

    void setGroup(String name);

    void shutdown();

    void unregister(Class<? extends ExperimentBase> key);
}
