/*
 * Keeps the EvgenAnalytics instance and looks up the child-mode subscription accept text once, at
 * construction, so each later read of acceptText returns that same string without another resource
 * lookup.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.zeasn.tv.R;
import ru.yandex.video.player.utils.ResourceProvider;

public final class ChildModeHelper {
    public final EvgenAnalytics analytics;
    public final String acceptText;

    public ChildModeHelper(ResourceProvider resourceProvider, EvgenAnalytics analytics) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.analytics = analytics;
        this.acceptText = resourceProvider.getString(R.string.hd_child_mode_subscription_accept);
    }
}
