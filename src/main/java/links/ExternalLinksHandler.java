package links;

import app.sources.PlayerSource;

/**
 * The external links handler that ProviderSwitch builds over the settings that hold the links.
 */
public final class ExternalLinksHandler {
    public final PlayerSource externalLinksSettingsProvider;

    public ExternalLinksHandler(PlayerSource externalLinksSettingsProvider) {
        this.externalLinksSettingsProvider = externalLinksSettingsProvider;
    }
}
