/*
 * Builds the click listener for a NorbeVikView: each click reports an analytics event through a
 * BigPlayerEvent owned by the controller, then calls the supplied callback with true when a
 * callback was given.
 */
package norbevik;

import kotlin.Unit;

import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEvent;
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEventReportNorbeVik;

import music.auth.SdkEventReporter;

import kotlin.jvm.functions.Function1;

public final class NorbeVikController {
    /**
     * May be null; the click handler checks it before invoking it.
     */
    public final Function1<Boolean, Unit> callback;
    public final BigPlayerEvent playerEvent;

    public NorbeVikController(Function1<? super Boolean, Unit> function1) {
        this.callback = (Function1<Boolean, Unit>) function1;
        // The listener is created before playerEvent is assigned, but it reads playerEvent through
        // the enclosing instance only when a click happens, by which time the constructor has set
        // it.
        this.norbeVikListener = new NorbeVikListener() {
            @Override
            public void onClick() {
                BigPlayerEvent event = NorbeVikController.this.playerEvent;
                // The event is reported before the callback runs.
                SdkEventReporter.reportEvent$default(event, null, ((kotlin.jvm.functions.Function1) BigPlayerEventReportNorbeVik.INSTANCE)::invoke, 1, null);
                MusicSdkUiImpl instance = MusicSdkUiImpl.INSTANCE;
                Function1<Boolean, Unit> callback2 = NorbeVikController.this.callback;
                if (callback2 != null) {
                    callback2.invoke(Boolean.TRUE);
                }
            }
        };
        this.playerEvent = new BigPlayerEvent();
    }

    /**
     * Assigned in the constructor above; the anonymous listener keeps a reference to this
     * controller.
     */
    public final NorbeVikListener norbeVikListener;
}
