/*
 * Wraps the given EventReporter in a VariantHolder built with "miniplayer"; this class sends no
 * events itself.
 */
package app.player.analytics;

import app.core.VariantHolder;
import app.reporting.EventReporter;

public final class MiniPlayerAnalytics {

    public final VariantHolder reporter;

    public MiniPlayerAnalytics(EventReporter eventReporter) {
        this.reporter = new VariantHolder(eventReporter, "miniplayer");
    }
}
