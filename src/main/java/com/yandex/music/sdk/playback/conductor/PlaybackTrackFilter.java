/*
 * Visitor that decides whether a playback has anything to play under a TrackAccessPolicy,
 * returning a boxed Boolean. Radio and connect playbacks always yield true. A queue-based playback
 * yields true as soon as any queued track passes isPlayableInQueue, and false for a missing or
 * empty queue.
 */
package com.yandex.music.sdk.playback.conductor;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.radio.Radio;

import app.playback.queue.PlaybackQueue;
import app.playback.queue.QueueManager;

import playback.control3.PlaybackVisitor;

import java.util.Iterator;
import java.util.List;

import playback2.BaseTrack;

public final class PlaybackTrackFilter implements PlaybackVisitor {

    public final TrackAccessPolicy policy;

    public PlaybackTrackFilter(TrackAccessPolicy policy) {
        this.policy = policy;

    }


    @Override
    public Object visitRadio(Radio radio) {
        return true;
    }


    @Override
    public Object visitConnect(ConnectPlayback connect) {
        return true;
    }


    @Override
    public Object visitPlayback(Playback playback) {
        List<BaseTrack> queueTracks;

        PlaybackQueue queue = playback.getQueue();
        if (queue == null) {
            queueTracks = null;
        } else {
             // The queue is cast to QueueManager.Queue, so any other PlaybackQueue implementation
             // throws ClassCastException here.
             QueueManager.Queue queue2 = (QueueManager.Queue) queue;
             queueTracks = queue2.tracks;
            
        }

        boolean filterResult;
        if (queueTracks == null) {
            filterResult = false;
        } else {
            TrackAccessPolicy policy = this.policy;

            if (queueTracks.isEmpty()) {
                filterResult = false;
            } else {
                // Stops at the first playable track: for [A blocked, B playable, C] it checks A
                // and B and never asks the policy about C.
                Iterator<BaseTrack> iterator = queueTracks.iterator();

                do {
                    if (!iterator.hasNext()) {
                        filterResult = false;
                        break;
                    }

                    BaseTrack baseTrack = iterator.next();
                    if (policy.isPlayableInQueue(baseTrack)) {
                        filterResult = true;
                        break;
                    }
                } while (true);

             }
        }

        return filterResult;
    }
}
