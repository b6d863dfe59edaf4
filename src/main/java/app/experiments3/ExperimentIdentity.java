/*
 * Declares the two strings, a key and a name, through which an experiment identity is exposed.
 */
package app.experiments3;

public interface ExperimentIdentity {

    String getKey();

    String getName();
}
