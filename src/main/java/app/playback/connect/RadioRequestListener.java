/*
 * Finishes a radio content request on the playback facade. On error it releases and drops the
 * pending radio candidate, ends request tracking as failed and forwards the error. On success it
 * checks that the request still owns the current playback, promotes the candidate when no radio is
 * active, picks whether to play from the facade's forcePlayback mode and ends tracking. Both paths
 * run under the facade's lock and notify the wrapped listener before unlocking.
 */
package app.playback.connect;

import assertions.FailedAssertions;

import com.yandex.music.sdk.contentcontrol.ContentControlEventListener;
import com.yandex.music.sdk.facade.PlaybackFacade;
import com.yandex.music.sdk.facade.SwitchToRadioPlaybackNotifier;
import com.yandex.music.sdk.playback.PlaybackId;
import com.yandex.music.sdk.radio.Radio;
import com.yandex.music.sdk.requestdata.RadioRequest;
import com.yandex.music.shared.utils.assertions.FailedAssertionException;

import java.util.concurrent.locks.Lock;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import playback.control3.PlaybackHandle;

public final class RadioRequestListener implements ContentControlEventListener {

    public final PlaybackFacade facade;

    public final PlaybackId.PlaybackRadioId radioId;

    public final ContentControlEventListener listener;

    public final RadioRequest request;

    public RadioRequestListener(PlaybackFacade playbackFacade, PlaybackId.PlaybackRadioId playbackRadioId, ContentControlEventListener contentControlEventListener, RadioRequest radioRequest) {
        this.facade = playbackFacade;
        this.radioId = playbackRadioId;
        this.listener = contentControlEventListener;
        this.request = radioRequest;
    }

    @Override
    public void onError(ErrorType errorType) {
        Intrinsics.checkNotNullParameter(errorType, "error");
        PlaybackFacade playbackFacade = facade;
        Lock lock = playbackFacade.lock;
        PlaybackId.PlaybackRadioId radioId = this.radioId;
        ContentControlEventListener contentControlEventListener = listener;

        // Unlocked in finally, so a throwing release or listener cannot leave the facade locked.
        lock.lock();
        try {
            PlaybackHandle playbackHandle = playbackFacade.radioPlayback;
            if (playbackHandle != null) {
                // The handle is released before the field is cleared, so no reference to it is
                // lost first.
                playbackHandle.release();
            }
            playbackFacade.radioPlayback = null;
            // Passes false, false here, where onSuccess passes true and the chosen play flag.
            playbackFacade.stopRequestTracking(radioId, false, false);
            contentControlEventListener.onError(errorType);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onSuccess() {
        PlaybackFacade playbackFacade = facade;
        Lock lock = playbackFacade.lock;
        PlaybackId.PlaybackRadioId radioId = this.radioId;
        ContentControlEventListener contentControlEventListener = listener;
        RadioRequest radioRequest = request;

        lock.lock();
        Radio radioPlayback;
        PlaybackId playbackId;
        boolean shouldPlay;
        try {
            playbackId = playbackFacade.currentPlaybackId;
            // A null current id counts as this request. A different id means another playback took
            // over, so the listener still gets onSuccess, but nothing is promoted and
            // stopRequestTracking is not called.
            if (playbackId != null && !Intrinsics.areEqual(radioId, playbackId)) {
                xz.a_2.b_2 logger = xz.a_2.a;
                logger.x("PlaybackFacade");
                logger.q("finished " + radioId + ", but another active " + playbackId);
                contentControlEventListener.onSuccess();
                return;
            }

            PlaybackHandle playback = playbackFacade.activePlayback;
            radioPlayback = null;
            // An active playback counts only if it is a Radio; any other kind falls through to the
            // candidate.
            radioPlayback = playback instanceof Radio ? (Radio) playback : radioPlayback;

            // Promote the pending radio candidate when no radio playback is active yet
            if (radioPlayback == null) {
                radioPlayback = playbackFacade.radioPlayback;
                if (radioPlayback != null) {
                    // The candidate field is cleared before replacePlayback and the switch
                    // notification, so the radio is never held as both candidate and active
                    // playback.
                    playbackFacade.radioPlayback = null;
                    playbackFacade.replacePlayback(radioPlayback);
                    playbackFacade.playbackListeners.notify(SwitchToRadioPlaybackNotifier.INSTANCE);
                }
            }

            if (radioPlayback == null) {
                FailedAssertions.INSTANCE.report(new FailedAssertionException("radio request is done, but radioPlayback or radioPlaybackCandidate not found"));
                // With neither an active radio nor a candidate, the assertion is reported and the
                // request ends through onError with UNKNOWN, which takes the lock again and
                // forwards the error.
                onError(ContentControlEventListener.ErrorType.UNKNOWN);
                return;
            }

            PlaybackFacade.ForcePlayback forcePlayback = playbackFacade.forcePlayback;
            // NONE takes shouldPlay from the request's play flag, and the other modes force it;
            // for example, a request with play true under SHOULD_STOP ends tracking with
            // shouldPlay false. Each branch then calls stopRequestTracking with true and
            // shouldPlay, then onSuccess.
            switch (forcePlayback) {
                case NONE:
                    shouldPlay = radioRequest.getPlay();
                    playbackFacade.stopRequestTracking(radioId, true, shouldPlay);
                    contentControlEventListener.onSuccess();
                    break;
                case SHOULD_PLAY:
                    shouldPlay = true;
                    playbackFacade.stopRequestTracking(radioId, true, shouldPlay);
                    contentControlEventListener.onSuccess();
                    break;
                case SHOULD_STOP:
                    shouldPlay = false;
                    playbackFacade.stopRequestTracking(radioId, true, shouldPlay);
                    contentControlEventListener.onSuccess();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } finally {
            lock.unlock();
        }
    }
}
