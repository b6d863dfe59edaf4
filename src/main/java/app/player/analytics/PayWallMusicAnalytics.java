/*
 * Wraps the given EventReporter in a VariantHolder built with "pay_wall_music"; this class sends
 * no events itself.
 */
package app.player.analytics;

import app.core.VariantHolder;
import app.reporting.EventReporter;

public final class PayWallMusicAnalytics {

    public final VariantHolder reporter;

    public PayWallMusicAnalytics(EventReporter eventReporter) {
        this.reporter = new VariantHolder(eventReporter, "pay_wall_music");
    }
}
