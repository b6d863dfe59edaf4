/*
 * Looks up an experiment's ExpDescriptor by its name.
 */
package app.experiments;

public interface ExpRegistry {

    ExpDescriptor get(String name);

}
