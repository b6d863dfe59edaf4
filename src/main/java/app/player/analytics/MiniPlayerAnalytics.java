package app.player.analytics;

import app.core.VariantHolder;
import app.reporting.EventReporter;

public final class MiniPlayerAnalytics {

    public final VariantHolder channel;

    /**
     * Has no send methods; events go through the public channel.
     */
    public MiniPlayerAnalytics(EventReporter eventReporter) {
        this.channel = new VariantHolder(eventReporter, "miniplayer");
    }
}
