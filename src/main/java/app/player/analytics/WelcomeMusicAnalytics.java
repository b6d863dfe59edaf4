/*
 * Wraps the given EventReporter in a VariantHolder built with "welcome_music"; this class sends no
 * events itself.
 */
package app.player.analytics;

import app.core.VariantHolder;
import app.reporting.EventReporter;

public final class WelcomeMusicAnalytics {

    public final VariantHolder reporter;

    public WelcomeMusicAnalytics(EventReporter eventReporter) {
        this.reporter = new VariantHolder(eventReporter, "welcome_music");
    }
}
