package com.yandex.music.shared.radio.domain.playback;

import async.ResultCallback;
import com.yandex.music.shared.radio.api.playback.NextMode;
import core.EmptyResult;
import feedback.TrackFeedback;

import java.util.List;

/**
 * Radio playback commands; each reports its result through the given callback, tracks are
 * addressed by id, and playAt also takes a queue index.
 */
public interface PlaybackActions2 {
    Object playAt(int index, long id, ResultCallback<? super Boolean> callback);

    Object playTrack(long id, ResultCallback<? super EmptyResult> callback);

    Object removeTrack(long id, ResultCallback<? super Boolean> callback);

    Object sendFeedback(TrackFeedback trackFeedback, ResultCallback<? super EmptyResult> callback);

    Object skipTrack(NextMode nextMode, long id, ResultCallback<? super Boolean> callback);

    Object startRadio(String id, List<String> seeds, String source, String context, String extra, ResultCallback<? super EmptyResult> callback);
}
