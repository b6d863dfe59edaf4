/*
 * Reports error views for the music catalog, sending each event through one of two VariantHolder
 * channels picked from the current authInfo.
 */
package app.player.analytics;

import app.core.VariantHolder;
import app.reporting.EventReporter;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import music.user.User2;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogMusicAnalytics {

    public User2 authInfo;
    public final VariantHolder catalogChannel;
    public final VariantHolder authCatalogChannel;

    public CatalogMusicAnalytics(EventReporter eventReporter) {
        this.catalogChannel = new VariantHolder(eventReporter, "catalog_music");
        this.authCatalogChannel = new VariantHolder(eventReporter, "catalog_music_auth");
    }

    public final VariantHolder selectChannel() {
        User2 authInfo = this.authInfo;
        // Only a non-null authInfo with isLoggedIn true selects catalogChannel; a null authInfo or
        // a logged-out user selects authCatalogChannel.
        return Intrinsics.areEqual(authInfo == null ? null : Boolean.valueOf(authInfo.isLoggedIn), Boolean.TRUE) ? this.catalogChannel : this.authCatalogChannel;
    }

    public final void sendErrorView(final String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // The sent map is nested: {action: {show_error_view: reason}}.
        selectChannel().reportEvent(MapsKt.mapOf(new Pair<>("action", MapsKt.mapOf(new Pair<>("show_error_view", reason)))));
    }
}
