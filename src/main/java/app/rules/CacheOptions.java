/*
 * Declares two boolean queries, one about caching and one about enablement.
 */
package app.rules;

public interface CacheOptions {

    boolean isCacheable();

    boolean isEnabled();
}
