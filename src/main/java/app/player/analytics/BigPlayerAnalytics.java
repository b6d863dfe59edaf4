/*
 * Sends one play action as the event map {action: play} through a VariantHolder built on the given
 * EventReporter with "bigplayer".
 */
package app.player.analytics;

import app.core.VariantHolder;
import app.reporting.EventReporter;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class BigPlayerAnalytics {

    public final VariantHolder reporter;

    public BigPlayerAnalytics(EventReporter eventReporter) {
        this.reporter = new VariantHolder(eventReporter, "bigplayer");
    }

    public final void sendPlayAction() {
        reporter.reportEvent(MapsKt.mapOf(new Pair<>("action", "play")));
    }
}
