package app.player.analytics;

import app.core.VariantHolder;
import app.reporting.EventReporter;

public final class PayWallMusicAnalytics {

    public final VariantHolder channel;

    /**
     * Has no send methods; events go through the public channel.
     */
    public PayWallMusicAnalytics(EventReporter eventReporter) {
        this.channel = new VariantHolder(eventReporter, "pay_wall_music");
    }
}
