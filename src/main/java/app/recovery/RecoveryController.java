/*
 * Reacts to queue-restored events from the playback queue by reporting engagement analytics and
 * starting a music scenario. When enabled, it also keeps a per-user day marker, so a second event
 * on the same day is reported as a catalogue recovery and does not start the scenario again.
 * SdkListener.onStateChanged picks up the user and queue controls, registers the scenario listener
 * and a foreground listener, and sets shuffle from the current visibility. onStart calls release,
 * which drops those references and listeners. Foreground changes then turn shuffle on when the app
 * becomes visible and off on an importance change.
 */
package app.recovery;

import android.app.Application;

import com.yandex.music.sdk.analytics.AttributesBuilder;
import com.yandex.music.sdk.helper.MusicScenarioInformerImpl;
import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.analytics.MusicSdkPlayerEngageEvent;
import com.yandex.music.sdk.helper.analytics.MusicSdkPlayerEngageRecoveryCatalogue;
import com.yandex.music.sdk.helper.analytics.MusicSdkPlayerEngageRecoveryFull;
import com.yandex.music.sdk.helper.foreground.core.ForegroundDetector;
import com.yandex.music.sdk.helper.storage.preferences.MusicSdkHelperPreferences;
import com.yandex.music.sdk.helper.storage.preferences.RecoveryDayReader;
import com.yandex.music.sdk.helper.storage.preferences.RecoveryMarker;
import com.yandex.music.sdk.engine.frontend.content.HostQueuesControl;
import com.yandex.music.sdk.engine.frontend.user.HostUserControl;

import app.navi.NaviPreferences;
import app.playback.control.ControlListener;
import app.playback.control.PlayerController;
import app.state.AppComponents;
import app.state.PlaybackStateListener;

import host.HostControls;

import music.auth.SdkEventReporter;
import music.user.MusicUserApi;
import music.user.User2;

import preferences.SharedPreferencesStore;
import android.content.SharedPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import time.DateUtils;


import java.util.Date;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Lazy;

public final class RecoveryController {

    public boolean pendingRestore;

    /**
     * Set in onStateChanged and cleared in release; setBlocked treats null as no user and does
     * nothing.
     */
    public MusicUserApi userControl;

    /**
     * Also set and cleared with userControl; the foreground listener skips shuffle changes while
     * it is null.
     */
    public PlayerController queuesControl;

    public final Application application;

    /**
     * Gates both the same-day check and the marker write; when false, every restore event starts
     * the scenario.
     */
    public final boolean enabled;

    /**
     * Held while the two control references and the listener registrations are changed, so set-up
     * and release do not interleave.
     */
    public final ReentrantLock lock;

    public final ForegroundDetector foregroundDetector;

    public final SdkListener sdkListener;

    public final ScenarioListener scenarioListener;

    public final ForegroundListener foregroundListener;

    public RecoveryController(Application application, boolean z) {
        this.application = application;
        this.enabled = z;
        this.lock = new ReentrantLock();
        // The detector is created here, but the listener is added to it only in onStateChanged.
        this.foregroundDetector = new ForegroundDetector(application);
        this.sdkListener = new SdkListener(this);
        this.scenarioListener = new ScenarioListener(this);
        this.foregroundListener = new ForegroundListener(this);
    }

    public static final class SdkListener implements PlaybackStateListener {

        public final RecoveryController this$0;

        public SdkListener(RecoveryController recoveryController) {
            this.this$0 = recoveryController;
        }

        @Override
        public void onStart() {
            // Releasing on start leaves the controller unbound until the next onStateChanged
            // supplies fresh controls.
            this.this$0.release();
        }

        @Override
        public void onStateChanged(AppComponents musicSdkApi) {
            RecoveryController recoveryController = this.this$0;
            // The cast assumes the components passed in are HostControls; any other type throws
            // ClassCastException here.
            HostControls hostControls = (HostControls) musicSdkApi;
            HostUserControl userControl = hostControls.userControl;
            HostQueuesControl queuesControl = hostControls.contentControl.queuesControl;
            ReentrantLock lock = recoveryController.lock;
            lock.lock();
            try {
                recoveryController.userControl = userControl;
                recoveryController.queuesControl = queuesControl;
                queuesControl.addControlListener(recoveryController.scenarioListener);
                ForegroundDetector foregroundDetector = recoveryController.foregroundDetector;
                ForegroundListener foregroundListener = recoveryController.foregroundListener;
                // The detector's lock is always taken inside the controller lock, and release does
                // the same, so both paths lock in one order.
                Lock detectorLock = foregroundDetector.getLock();
                detectorLock.lock();
                try {
                    // Register the foreground listener only once.
                    if (!foregroundDetector.getListeners().items.contains(foregroundListener)) {
                        foregroundDetector.getListeners().items.add(foregroundListener);
                    }
                } finally {
                    detectorLock.unlock();
                }
                // Shuffle follows the current visibility now, rather than waiting for the next
                // foreground callback.
                queuesControl.setShuffle(foregroundDetector.isForeground());
            } finally {
                lock.unlock();
            }
        }
    }

    public static final class ScenarioListener implements ControlListener {

        public final RecoveryController this$0;

        public ScenarioListener(RecoveryController recoveryController) {
            this.this$0 = recoveryController;
        }

        /**
         * Without a current user nothing happens. z is passed on only to pick the AUTO_PAUSE or
         * SYNC event type.
         */
        @Override
        public void setBlocked(boolean z) {
            MusicUserApi musicUserApi = this.this$0.userControl;
            User2 user;
            if (musicUserApi == null) {
                user = null;
            } else {
                user = musicUserApi.getCurrentUser();
            }
            if (user == null) {
                return;
            }
            RecoveryController recoveryController = this.this$0;
            if (recoveryController.enabled) {
                NaviPreferences preferences = RecoveryController.getPreferences(recoveryController);
                // The queue was already recovered today: only report it.
                if (((Number) preferences.preferences.read((Function1<SharedPreferences, Long>) new RecoveryDayReader(preferences, user)::invoke)).longValue()
                        == DateUtils.toDay(new Date())) {
                    RecoveryController.reportRecovery(this.this$0, false, z);
                    return;
                }
            }
            // Reached when the feature is disabled or the stored day differs. This full report
            // runs before notifyScenarioStarted, so it is sent while no scenario is active yet.
            RecoveryController.reportRecovery(this.this$0, true, z);
            xz.a_2.a.d("[681] catch queue restored event, start scenario!");
            // The process id, as text, is passed as the scenario identifier.
            MusicScenarioInformerImpl.INSTANCE.notifyScenarioStarted(String.valueOf(android.os.Process.myPid()));
            RecoveryController recoveryController2 = this.this$0;
            if (recoveryController2.enabled) {
                NaviPreferences preferences = RecoveryController.getPreferences(recoveryController2);
                // Writing the marker makes a second event on the same day take the early-return
                // branch above.
                SharedPreferencesStore.edit(preferences.preferences, false, (Function1<SharedPreferences.Editor, Unit>) ((Function1<SharedPreferences.Editor, Unit>) new RecoveryMarker(preferences, user))::invoke, 1);
            }
        }

        @Override
        public void reset() {
        }
    }

    public static final class ForegroundListener implements ForegroundDetector.Listener {

        public final RecoveryController controller;

        public ForegroundListener(RecoveryController recoveryController) {
            this.controller = recoveryController;
        }

        @Override
        public void onVisibilityChanged(boolean z) {
            // Any visibility callback turns shuffle on, whatever z is.
            xz.a_2.a.d("[681] goes foreground (firstTime=" + z + ")");
            PlayerController playerController = this.controller.queuesControl;
            if (playerController != null) {
                playerController.setShuffle(true);
            }
        }

        @Override
        public void onImportanceChanged(ForegroundDetector.Importance importance) {
            // Any importance change turns shuffle off, whatever the importance value.
            xz.a_2.a.d("[681] goes background " + importance);
            PlayerController playerController = this.controller.queuesControl;
            if (playerController != null) {
                playerController.setShuffle(false);
            }
        }
    }

    /**
     * z picks the started or not-started event, and z2 picks AUTO_PAUSE or SYNC. Nothing is
     * reported while a music scenario is active.
     */
    public static final void reportRecovery(RecoveryController recoveryController, boolean z, boolean z2) {
        // true selects AUTO_PAUSE and false selects SYNC; the type is chosen before the scenario
        // check and is unused when nothing is reported.
        MusicSdkPlayerEngageEvent.Type type = z2 ? MusicSdkPlayerEngageEvent.Type.AUTO_PAUSE : MusicSdkPlayerEngageEvent.Type.SYNC;
        if (!MusicScenarioInformerImpl.INSTANCE.getScenarioActive()) {
            if (z) {
                SdkEventReporter.reportEvent$default(MusicSdkPlayerEngageEvent.eventReporter, null, (Function1<AttributesBuilder, Unit>) ((Function1<AttributesBuilder, Unit>) new MusicSdkPlayerEngageRecoveryFull(type))::invoke, 1, null);
            } else {
                SdkEventReporter.reportEvent$default(MusicSdkPlayerEngageEvent.eventReporter, null, (Function1<AttributesBuilder, Unit>) ((Function1<AttributesBuilder, Unit>) new MusicSdkPlayerEngageRecoveryCatalogue(type))::invoke, 1, null);
            }
        }
    }

    public static final NaviPreferences getPreferences(RecoveryController recoveryController) {
        // The helper preferences are held in a Lazy, so the first call creates them; the navi
        // preferences are then taken from them.
        return ((MusicSdkHelperPreferences) ((Lazy) MusicSdkUiImpl.INSTANCE.getHelperPreferences()).getValue()).getNaviPreferences().getValue();
    }

    /**
     * Undoes what onStateChanged set up: both control references are cleared, and the scenario
     * listener and the foreground listener are removed, under the same lock order.
     */
    public final void release() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            this.userControl = null;
            PlayerController playerController = this.queuesControl;
            if (playerController != null) {
                ((HostQueuesControl) playerController).removeControlListener(this.scenarioListener);
            }
            this.queuesControl = null;
            ForegroundDetector foregroundDetector = this.foregroundDetector;
            Lock detectorLock = foregroundDetector.getLock();
            detectorLock.lock();
            try {
                foregroundDetector.getListeners().items.remove(this.foregroundListener);
            } finally {
                detectorLock.unlock();
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
