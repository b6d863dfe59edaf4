/*
 * Declares one getter that yields a TvExperimentApi instance.
 */
package api;

public interface LocalSourceProvider {
    TvExperimentApi getLocalSource();
}
