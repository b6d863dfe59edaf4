/*
 * Reports how a switch from a finished playback to a radio station turned out and reacts to a
 * failed switch. onStart sends the "autoflow" analytics event with the origin string and station
 * id, and onSuccess only logs. onError sends "autoflow_fail" and then resets the finished playback
 * to its start, but only if the facade still has that same playback active. The origin string,
 * controller and playback are fixed at construction, which happens once per switch in
 * RegularPlaybackListener.onIdle.
 */
package app.autoflow;

import com.yandex.music.sdk.analytics.AppMetricaEngine;
import com.yandex.music.sdk.autoflow.ReportAutoflowErrorLambda;
import com.yandex.music.sdk.autoflow.ReportAutoflowLambda;
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.queues.FallbackContentLauncher;
import com.yandex.music.sdk.radio.currentstation.RadioStationId;
import com.yandex.music.sdk.requestdata.RadioRequest;

import kotlin.jvm.internal.Intrinsics;

public final class AutoflowFallbackListener implements FallbackContentLauncher.Listener {
    /**
     * Origin id of the finished content, carried into both analytics events.
     */
    public final String from;
    public final RegularPlaybackController controller;
    public final Playback playback;

    public AutoflowFallbackListener(String from, RegularPlaybackController controller, Playback playback) {
        this.from = from;
        this.controller = controller;
        this.playback = playback;
    }

    /**
     * Success is only logged; the analytics event is sent from onStart.
     */
    @Override
    public void onSuccess(RadioRequest requestData) {
        Intrinsics.checkNotNullParameter(requestData, "request");
        xz.a_2.a.a(Intrinsics.stringPlus("autoflow: switched to radio ", requestData));
    }

    @Override
    public void onError(RadioRequest requestData, ContentControlEventListener.ErrorType error) {
        Intrinsics.checkNotNullParameter(requestData, "request");
        Intrinsics.checkNotNullParameter(error, "error");
        String from = this.from;
        RadioStationId stationId = requestData.getStationId();
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(stationId, "radio");
        Intrinsics.checkNotNullParameter(error, "error");
        // The failure event carries the same origin and station as the start event, plus the error
        // type.
        AppMetricaEngine.INSTANCE.getReporter().sendEvent("autoflow_fail", new ReportAutoflowErrorLambda(from, stationId, error));

        RegularPlaybackController controller = this.controller;
        Playback playbackToRepeat = this.playback;
        // The message uses the error's enum ordinal, so an error with ordinal 2 logs "switch
        // failed 2".
        String text = Intrinsics.stringPlus("switch failed ", error.ordinal());
        // Equality is checked against the facade's current handle; if the user has moved to other
        // content since the switch began, the old playback is left alone instead of being rewound
        // under them.
        if (Intrinsics.areEqual(controller.facade.playbackFacade.activePlayback, playbackToRepeat)) {
            xz.a_2.a.d(android.support.v4.media.e_2.a("autoflow: ", text, ". playback reset"));
            playbackToRepeat.resetToStart();
        } else {
            xz.a_2.a.d(android.support.v4.media.e_2.a("autoflow: ", text, ". playback has changed"));
        }
    }

    @Override
    public void onStart(RadioRequest requestData) {
        String from = this.from;
        RadioStationId stationId = requestData.getStationId();
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(stationId, "radio");
        AppMetricaEngine.INSTANCE.getReporter().sendEvent("autoflow", new ReportAutoflowLambda(from, stationId));
    }
}
