/*
 * Declares one getter that yields a TvChannelsApi instance.
 */
package api;

public interface RepositoryProvider {
    TvChannelsApi getRepository();
}
