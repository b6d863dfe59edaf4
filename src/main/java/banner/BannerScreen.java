package banner;

import com.yandex.music.sdk.helper.ui.analytics.BannerEventReportBannerShow;

import kotlin.jvm.functions.Function1;

import music.auth.SdkEventReporter;

/**
 * Passes the fixed name "banner" to SdkEventReporter and reports banner shows under it.
 */
public final class BannerScreen extends SdkEventReporter {
    public BannerScreen() {
        super("banner");
    }

    public final void reportBannerShow(boolean authorized, String bannerId) {
        reportEvent$default(this, null, ((Function1) new BannerEventReportBannerShow(authorized, bannerId))::invoke, 1, null);
    }
}
