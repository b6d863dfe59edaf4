/*
 * Acts as a stable Radio front over a replaceable playback: one AtomicReference holds the current
 * RadioPlaybackImpl. Nearly every method forwards to that playback, or returns a neutral value
 * (null, false, EMPTY or no action) when none exists. start builds a fresh RadioPlaybackImpl from
 * the injected collaborators, installs it, releases the one it replaced and only then starts it;
 * release clears the slot. Listeners registered while no playback exists are kept in the manager's
 * own list, and that same list object is handed to each new playback.
 */
package com.yandex.music.sdk.radio;

import app.music.authorizer.Authorizer;
import app.playback4.ConnectPlaybackVisitor;
import app.radio.RadioPlaybackController;
import collections.ListenerList;
import com.yandex.music.sdk.authorizer.AccessNotifier;
import com.yandex.music.sdk.contentcontrol.ContentControlEventListener;
import com.yandex.music.sdk.contentcontrol.analytics.ContentEvent;
import com.yandex.music.sdk.playback.PlaybackId;
import com.yandex.music.sdk.playback.conductor.TrackAccessPolicy;
import com.yandex.music.sdk.playerfacade.PlayerFacade2;
import com.yandex.music.sdk.radio.currentstation.RadioStationId;
import com.yandex.music.sdk.radio.currentstation.Station;
import com.yandex.music.sdk.requestdata.RadioRequest;
import kotlin.jvm.internal.Intrinsics;
import playback.control3.PlaybackHandle;
import playback.control3.PlaybackVisitor;
import radio.RadioSession;
import radio.station.RadioStationInfo;
import radio3.RadioClientComponents;
import radio3.RadioClientListener;

import java.util.concurrent.atomic.AtomicReference;

public final class RadioManager implements Radio {
    public final RadioClientComponents radioInstance;
    
    public final PlayerFacade2 playerFacade;
    
    public final Authorizer authorizer;
    
    public final AccessNotifier accessNotifier;
    
    public final TrackAccessPolicy accessController;
    
    public final RadioClientListener playbackLifecycleListener;
    
    public final RadioPlaybackController radioStorage;
    
    public final com.google.firebase.crashlytics.internal.common.d_2 crashReporter;
    
    public final RotorRepository rotorRepository;
    
    public final ContentEvent contentEvent;
    
    /**
     * Holds the current playback or null. getAndSet in start and release hands each displaced
     * playback to exactly one caller, so each one is released once even if those calls race.
     */
    public AtomicReference<Radio> currentRadio;
    
    /**
     * Pending listeners; passed by reference into every RadioPlaybackImpl that start builds.
     */
    public final ListenerList<RadioListener> listeners;
    
    /**
     * radioStorage and crashReporter are the only reference parameters not null-checked.
     * contentEvent is replaced before its check when bit 0x200 is set, so a null argument is
     * accepted in that case.
     */
    public RadioManager(RadioClientComponents radioInstance, PlayerFacade2 playerFacade, Authorizer authorizer, AccessNotifier accessNotifier, TrackAccessPolicy accessController, RadioClientListener playbackLifecycleListener, RadioPlaybackController radioStorage, com.google.firebase.crashlytics.internal.common.d_2 crashReporter, RotorRepository rotorRepository, ContentEvent contentEvent, int defaults) {
        // Bit 0x200 of defaults requests a new content event.
        if ((defaults & 0x200) != 0) {
            contentEvent = new ContentEvent();
        }
        Intrinsics.checkNotNullParameter(radioInstance, "radioInstance");
        Intrinsics.checkNotNullParameter(playerFacade, "playerFacade");
        Intrinsics.checkNotNullParameter(authorizer, "authorizer");
        Intrinsics.checkNotNullParameter(accessNotifier, "accessNotifier");
        Intrinsics.checkNotNullParameter(accessController, "accessController");
        Intrinsics.checkNotNullParameter(playbackLifecycleListener, "playbackLifecycleListener");
        Intrinsics.checkNotNullParameter(rotorRepository, "rotorRepository");
        Intrinsics.checkNotNullParameter(contentEvent, "contentEvent");
        this.radioInstance = radioInstance;
        this.playerFacade = playerFacade;
        this.authorizer = authorizer;
        this.accessNotifier = accessNotifier;
        this.accessController = accessController;
        this.playbackLifecycleListener = playbackLifecycleListener;
        this.radioStorage = radioStorage;
        this.crashReporter = crashReporter;
        this.rotorRepository = rotorRepository;
        this.contentEvent = contentEvent;
        currentRadio = new AtomicReference<>(null);
        listeners = new ListenerList<>();
    }
    
    @Override
    public void addListener(RadioListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        final RadioSession it = this.currentRadio.get();
        // With a playback present, the listener goes straight to it. Otherwise it is stored once,
        // and the contains check keeps duplicates out of the pending list.
        if (it != null) {
            it.addListener(listener);
        }
        else {
            final ListenerList<RadioListener> listeners = this.listeners;
            if (!listeners.items.contains(listener)) {
                listeners.items.add(listener);
            }
        }
    }
    
    @Override
    public RadioPlaybackQueue getQueue() {
        final RadioSession it = this.currentRadio.get();
        RadioPlaybackQueue radioPlaybackQueue;
        if (it == null) {
            radioPlaybackQueue = null;
        }
        else {
            radioPlaybackQueue = it.getQueue();
        }
        return radioPlaybackQueue;
    }
    
    @Override
    public void pause() {
        final Radio it = this.currentRadio.get();
        if (it != null) {
            it.pause();
        }
    }
    
    @Override
    public void resume() {
        final Radio it = this.currentRadio.get();
        if (it != null) {
            it.resume();
        }
    }
    
    @Override
    public PlaybackId getPlaybackId() {
        // Derived from getCurrentStation2: returns a PlaybackRadioId wrapping the station id, or
        // null when there is no playback, no station or no id.
        final Station station = this.getCurrentStation2();
        PlaybackId.PlaybackRadioId playbackRadioId = null;
        if (station != null) {
            final RadioStationId stationId = station.getId();
            if (stationId != null) {
                Intrinsics.checkNotNullParameter(stationId, "radioStationId");
                playbackRadioId = new PlaybackId.PlaybackRadioId(stationId);
            }
        }
        return playbackRadioId;
    }
    
    /**
     * next and previous come from RadioSession, and next2 and previous2 from Radio. Each is
     * forwarded separately to the current playback, with no fallback when none exists.
     */
    @Override
    public void next2() {
        final Radio it = this.currentRadio.get();
        if (it != null) {
            it.next2();
        }
    }
    
    @Override
    public void previous2() {
        final Radio it = this.currentRadio.get();
        if (it != null) {
            it.previous2();
        }
    }
    
    @Override
    public boolean isPlaying() {
        final Radio it = this.currentRadio.get();
        // No playback counts as not playing.
        if (it == null) {
            return false;
        }
        return it.isPlaying();
    }
    
    @Override
    public RadioStationInfo getCurrentStation() {
        RadioStationInfo radioStationInfo;
        final Radio currentStation = this.currentRadio.get();
        if (currentStation == null) {
            radioStationInfo = null;
        }
        else {
            radioStationInfo = currentStation.getCurrentStation();
        }
        return radioStationInfo;
    }
    
    @Override
    public void next() {
        final RadioSession it = this.currentRadio.get();
        if (it != null) {
            it.next();
        }
    }
    
    @Override
    public RadioPlaybackActions getAvailableActions2() {
        RadioPlaybackActions actions;
        final RadioSession it = this.currentRadio.get();
        if (it == null) {
            actions = null;
        }
        else {
            actions = it.getAvailableActions2();
        }
        // Callers never get null: both a missing playback and a playback reporting null actions
        // fall back to RadioPlaybackActions.EMPTY.
        if (actions == null) {
            actions = RadioPlaybackActions.EMPTY;
        }
        return actions;
    }
    
    @Override
    public void start(RadioRequest radioRequest, ContentControlEventListener contentControlEventListener) {
        Intrinsics.checkNotNullParameter(radioRequest, "radioRequest");
        // Each start gets its own request components from the factory; their session source also
        // feeds the new RadioNextController.
        final RadioClientComponents.RadioRequestComponents requestComponents = radioInstance.requestFactory.create();
        final PlayerFacade2 playerFacade2 = playerFacade;
        final Authorizer authorizer = this.authorizer;
        final AccessNotifier accessNotifier = this.accessNotifier;
        final ListenerList<RadioListener> listeners = this.listeners;
        final RadioPlaybackController radioStorage = this.radioStorage;
        final RadioClientListener playbackLifecycleListener = this.playbackLifecycleListener;
        final com.google.firebase.crashlytics.internal.common.d_2 crashReporter = this.crashReporter;
        final RotorRepository rotorRepository = this.rotorRepository;
        final ContentEvent contentEvent = this.contentEvent;
        final TrackAccessPolicy accessController = this.accessController;
        final RadioPlaybackImpl radioPlaybackImpl = new RadioPlaybackImpl(requestComponents, playerFacade2, authorizer, accessController, accessNotifier, listeners, radioStorage, playbackLifecycleListener, crashReporter, rotorRepository, contentEvent, new RadioNextController(requestComponents.sessionSource, playerFacade2));
        // Installing the new playback before releasing the old one means this call never leaves
        // the slot empty. The new playback is started only after it is reachable through
        // currentRadio.
        final PlaybackHandle andSet = this.currentRadio.getAndSet(radioPlaybackImpl);
        if (andSet != null) {
            andSet.release();
        }
        radioPlaybackImpl.start(radioRequest, contentControlEventListener);
    }
    
    @Override
    public <T> T accept(PlaybackVisitor<T> visitor) {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(visitor, "visitor");
        // Visitors receive the manager itself, not the inner playback, so any calls the visitor
        // makes go through the manager's forwarding.
        return visitor.visitRadio(this);
    }
    
    @Override
    public <T> T accept(ConnectPlaybackVisitor<T> visitor) {
        return visitor.onRadioPlayback(this);
    }
    
    @Override
    public void release() {
        // After release the slot is null, so every forwarding method does nothing or returns its
        // neutral value until start is called again.
        final PlaybackHandle andSet = this.currentRadio.getAndSet(null);
        if (andSet != null) {
            andSet.release();
        }
    }
    
    @Override
    public String getRadioId() {
        String radioId;
        final Radio radio = this.currentRadio.get();
        if (radio == null) {
            radioId = null;
        }
        else {
            radioId = radio.getRadioId();
        }
        return radioId;
    }
    
    @Override
    public void previous() {
        final RadioSession it = this.currentRadio.get();
        if (it != null) {
            it.previous();
        }
    }
    
    @Override
    public void setIndex(int value) {
        final RadioSession it = this.currentRadio.get();
        if (it != null) {
            it.setIndex(value);
        }
    }
    
    @Override
    public Station getCurrentStation2() {
        Station station;
        final RadioSession currentStation2 = this.currentRadio.get();
        if (currentStation2 == null) {
            station = null;
        }
        else {
            station = currentStation2.getCurrentStation2();
        }
        return station;
    }
    
    @Override
    public void removeListener(RadioListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Mirrors addListener: removal goes to the current playback if there is one, otherwise to
        // the pending list, where removing an absent listener changes nothing.
        final RadioSession it = this.currentRadio.get();
        if (it != null) {
            it.removeListener(listener);
        }
        else {
            this.listeners.items.remove(listener);
        }
    }
}
