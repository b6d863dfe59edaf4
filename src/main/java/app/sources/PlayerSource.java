/*
 * Returns the current ExternalLinks directly through a single getter.
 */
package app.sources;

import app.config.ExternalLinks;

public interface PlayerSource {
    ExternalLinks getExternalLinks();
}
