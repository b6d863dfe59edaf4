/*
 * Connects a PlayerDelegate to a music SDK session and tears the connection down again. The
 * listener in apiCallback drives both directions. onStateChanged stores the API, registers the
 * delegate's listeners and callbacks on it, replays current player state and then calls
 * onApiConnected. onStart logs a lost connection and calls disconnect. disconnect undoes that
 * wiring with the same delegate objects, resets the delegate's LiveData and calls
 * onApiDisconnected. currentApi is the state both paths share and marks whether there is anything
 * to undo.
 */
package music.hd.player;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import logging.Logger;

import app.music.content.CurrentItemTracker;
import app.music.content.PlayerCommandRunner;
import app.music.content.PlayerSessionObserver;

import app.playback2.ExperimentsContainer;

import app.radio.RadioPlayback;

import app.state.AppComponents;
import app.state.PlaybackStateListener;

import com.yandex.music.sdk.api.content.control.ContentControl;
import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.api.playercontrol.playback.Playback;
import com.yandex.music.sdk.engine.frontend.playercontrol.lyrics.HostPlayerLyricsControl;

import host.HostControls;

import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.music.PlayerDelegate;

public final class MusicSdkConnector {
    public final PlaybackStateListener apiCallback;
    /**
     * Null before the first connect and after disconnect; disconnect treats null as nothing to
     * undo, so a second call returns at once.
     */
    public AppComponents currentApi;
    /**
     * Optional hooks that may be null. The connect hook runs after all wiring, and the disconnect
     * hook runs before currentApi is cleared.
     */
    public Function1<? super AppComponents, Unit> onApiConnected;
    public Function1<? super AppComponents, Unit> onApiDisconnected;
    public final PlayerDelegate player;
    public final app.music.content.MusicSdkConnector sdkState;
    /**
     * Read once from sdkState at construction.
     */
    public final LiveData<app.music.content.MusicSdkConnector.ConnectState> state;

    public MusicSdkConnector(app.music.content.MusicSdkConnector sdkState) {
        this.sdkState = sdkState;
        this.state = sdkState.getState();
        this.player = new PlayerDelegate();
        // Both callbacks and disconnect call LiveData.setValue, so they must run on the main
        // thread.
        this.apiCallback = new PlaybackStateListener() {
            @Override
            public final void onStart() {
                Logger.instance.log("MusicSdk connection lost");
                MusicSdkConnector.this.disconnect();
            }

            @Override
            public final void onStateChanged(AppComponents musicSdkApi) {
                Intrinsics.checkNotNullParameter(musicSdkApi, "musicSdkApi");
                Logger.instance.log("MusicSdk connected");
                // Stored first, so a later disconnect has the API to unregister from.
                MusicSdkConnector.this.currentApi = musicSdkApi;
                PlayerDelegate playerDelegate = MusicSdkConnector.this.player;
                Objects.requireNonNull(playerDelegate);
                playerDelegate.session = musicSdkApi;
                HostControls apiController = (HostControls) musicSdkApi;
                // Quality is read before it is forced to HIGH below, so the first flag reflects
                // the quality at connect time; repeat starts as NONE.
                playerDelegate.controls.setValue(new PlayerDelegate.PlayerControls(apiController.contentControl.getQuality() == ContentControl.Quality.HIGH, false, Playback.RepeatMode.NONE));
                apiController.playerControl.player.addListener(playerDelegate.playerListener);

                // The listener was registered above and is now fed the current playable, state and
                // progress. This makes the delegate match the player even if no change event
                // follows; a null playable is not replayed.
                Playable playable = apiController.playerControl.player.getPlayable();
                if (playable != null) {
                    playerDelegate.playerListener.onPlayableChanged(playable);
                }

                playerDelegate.playerListener.onStateChanged(apiController.playerControl.player.getState());
                playerDelegate.playerListener.onProgressChanged(apiController.playerControl.player.getProgress());

                PlayerCommandRunner playbackControl = new PlayerCommandRunner(musicSdkApi, playerDelegate);
                // Kept on the delegate so disconnect can remove this exact callback and then null
                // the field.
                playerDelegate.playbackControl = playbackControl;
                apiController.playerControl.addCallback(playbackControl);

                apiController.playerControl.addListener(playerDelegate.playbackListener);
                playerDelegate.setExplicitFilter(apiController.playerControl.isPlaying());

                // Lyrics are wired only when the delegate is active.
                if (playerDelegate.isActive) {
                    HostPlayerLyricsControl lyricsControl = apiController.playerControl.lyricsControl;
                    PlayerSessionObserver playerSessionObserver = new PlayerSessionObserver(playerDelegate, playerDelegate, lyricsControl);
                    lyricsControl.setListener(playerSessionObserver);
                    boolean before = lyricsControl.isLyricsEnabled();
                    lyricsControl.setEnabled(true);
                    // notify explicitly when enabling did not change the state
                    if (before == lyricsControl.isLyricsEnabled()) {
                        playerSessionObserver.onEnabledChanged(lyricsControl.isLyricsEnabled());
                    }
                }

                apiController.contentControl.setQuality(ContentControl.Quality.HIGH);
                apiController.contentControl.setTrack(playerDelegate.qualityListener);
                apiController.contentControl.addListener(new CurrentItemTracker(musicSdkApi, playerDelegate));

                apiController.ixriDex.addLikeUpdateListener(playerDelegate.likeListener);

                // Called last, so the hook sees a fully wired delegate.
                Function1<? super AppComponents, Unit> function1 = MusicSdkConnector.this.onApiConnected;
                if (function1 != null) {
                    function1.invoke(musicSdkApi);
                }
            }
        };
    }

    /**
     * Undoes onStateChanged against the API held in currentApi; a null currentApi returns at once.
     */
    public final void disconnect() {
        AppComponents musicSdkApi = this.currentApi;
        if (musicSdkApi == null) {
            return;
        }
        PlayerDelegate playerDelegate = this.player;
        Objects.requireNonNull(playerDelegate);
        Intrinsics.checkNotNullParameter(musicSdkApi, "api");

        musicSdkApi.getPlayerControl().getPlayer().removeListener(playerDelegate.playerListener);

        ExperimentsContainer playbackControl = playerDelegate.playbackControl;
        if (playbackControl != null) {
            musicSdkApi.getPlayerControl().removeCallback(playbackControl);
            playerDelegate.playbackControl = null;
        }

        musicSdkApi.getPlayerControl().getQueueState().setEnabled(false);
        musicSdkApi.getContentControl().removeTrack(playerDelegate.qualityListener);

        musicSdkApi.getLikeControl().removeLikeUpdateListener(playerDelegate.likeListener);

        // Playback and radio listeners are removed only when the delegate holds those objects;
        // either may be null.
        Playback playback = playerDelegate.playback;
        if (playback != null) {
            playback.removeListener(playerDelegate.queueListener);
        }
        RadioPlayback radioPlayback = playerDelegate.radioPlayback;
        if (radioPlayback != null) {
            radioPlayback.removeListener(playerDelegate.radioListener);
        }

        // Observers get null for each field except queue, which becomes an empty list, and
        // queueIndex, which becomes -1, so nothing from the old session stays visible.
        MutableLiveData mutableLiveData = playerDelegate.playerState;
        mutableLiveData.setValue(null);
        MutableLiveData mutableLiveData2 = playerDelegate.queueState;
        mutableLiveData2.setValue(null);
        MutableLiveData mutableLiveData3 = playerDelegate.progress;
        mutableLiveData3.setValue(null);
        MutableLiveData mutableLiveData4 = playerDelegate.controls;
        mutableLiveData4.setValue(null);
        MutableLiveData mutableLiveData5 = playerDelegate.playableInfo;
        mutableLiveData5.setValue(null);
        MutableLiveData mutableLiveData6 = playerDelegate.playbackDescription;
        mutableLiveData6.setValue(null);
        MutableLiveData mutableLiveData7 = playerDelegate.queue;
        EmptyList emptyList = EmptyList.INSTANCE;
        mutableLiveData7.setValue(emptyList);
        MutableLiveData mutableLiveData8 = playerDelegate.queueIndex;
        mutableLiveData8.setValue(-1);
        MutableLiveData mutableLiveData9 = playerDelegate.playableId;
        mutableLiveData9.setValue(null);
        MutableLiveData mutableLiveData10 = playerDelegate.likeState;
        mutableLiveData10.setValue(null);
        MutableLiveData mutableLiveData11 = playerDelegate.lyrics;
        mutableLiveData11.setValue(null);
        MutableLiveData mutableLiveData12 = playerDelegate.explicitFilterEnabled;
        mutableLiveData12.setValue(null);
        MutableLiveData mutableLiveData13 = playerDelegate.currentEntity;
        mutableLiveData13.setValue(null);

        // Plain fields are cleared after the LiveData, dropping the delegate's references to the
        // old session.
        playerDelegate.playable = null;
        playerDelegate.playback = null;
        playerDelegate.tracks = emptyList;
        playerDelegate.session = null;

        this.player.context = null;
        // The hook receives the old API while currentApi still holds it; the field is cleared only
        // afterwards.
        Function1<? super AppComponents, Unit> function1 = this.onApiDisconnected;
        if (function1 != null) {
            function1.invoke(musicSdkApi);
        }
        this.currentApi = null;
    }
}
