package app.android.res;

import deeplink.PartnerDeepLinkHandler;

/**
 * The partner binding deep-link handler as AppModule hands it on (SettingsServiceFactory case 10).
 */
public final class PartnerDeepLinkAdapter {
    public final PartnerDeepLinkHandler handler;

    public PartnerDeepLinkAdapter(PartnerDeepLinkHandler handler) {
        this.handler = handler;
    }
}
