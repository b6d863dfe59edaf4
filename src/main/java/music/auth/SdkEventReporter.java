/*
 * Sends analytics events through the AnalyticsReporter that MusicSdkUiImpl holds lazily, so the
 * first send creates it. reportEvent$default fills in the constructor's event name when bit 0 of
 * the mask is set, then checks the name and body for null before sending.
 */
package music.auth;

import com.yandex.music.sdk.analytics.AnalyticsReporter;
import com.yandex.music.sdk.helper.MusicSdkUiImpl;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public class SdkEventReporter {
    public final String eventName;

    public SdkEventReporter(String eventName) {
        this.eventName = eventName;
    }

    public static void reportEvent$default(SdkEventReporter sdkEventReporter, String str, Function1 body, int i, Object obj) {
        // Mask 1 drops the passed str and uses eventName, while mask 0 keeps str as given.
        if ((i & 1) != 0) {
            str = sdkEventReporter.eventName;
        }
        Objects.requireNonNull(sdkEventReporter);
        Intrinsics.checkNotNullParameter(str, "eventName");
        Intrinsics.checkNotNullParameter(body, "body");
        MusicSdkUiImpl instance = MusicSdkUiImpl.INSTANCE;
        ((AnalyticsReporter) ((Lazy) MusicSdkUiImpl.analyticsReporter).getValue()).sendEvent(str, body);
    }
}
