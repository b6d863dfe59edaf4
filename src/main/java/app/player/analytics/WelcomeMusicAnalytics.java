package app.player.analytics;

import app.core.VariantHolder;
import app.reporting.EventReporter;

public final class WelcomeMusicAnalytics {

    public final VariantHolder channel;

    /**
     * Has no send methods; events go through the public channel.
     */
    public WelcomeMusicAnalytics(EventReporter eventReporter) {
        this.channel = new VariantHolder(eventReporter, "welcome_music");
    }
}
