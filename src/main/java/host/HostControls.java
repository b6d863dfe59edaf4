/*
 * Groups the host-side wrappers for player, content, user, like and connect controls. The getters
 * expose them as the AppComponents and SpecialHost interfaces. The like control is served by the
 * ixriDex wrapper and the special controller by the Kinopoisk wrapper. release detaches the
 * listeners these wrappers attached, wrapper by wrapper. Most remote removals sit in their own try
 * block. A RemoteException from one of them is passed to xz.a_2.a.u, and the remaining removals
 * still run.
 */
package host;

import android.os.RemoteException;

import app.state.AppComponents;

import com.android.billingclient.api.e0_2;
import com.yandex.music.sdk.api.content.control.ContentControl;
import com.yandex.music.sdk.engine.frontend.connect.HostConnectControl;
import com.yandex.music.sdk.engine.frontend.content.HostContentControl;
import com.yandex.music.sdk.engine.frontend.content.HostQueuesControl;
import com.yandex.music.sdk.engine.frontend.ixridex.HostIxriDex;
import com.yandex.music.sdk.engine.frontend.playercontrol.HostPlayerControl;
import com.yandex.music.sdk.engine.frontend.playercontrol.lyrics.HostPlayerLyricsControl;
import com.yandex.music.sdk.engine.frontend.playercontrol.player.HostPlayer;
import com.yandex.music.sdk.engine.frontend.special.HostForKinopoiskWithLove;
import com.yandex.music.sdk.engine.frontend.user.HostUserControl;

import host.player.AppInitializer;
import host.player.PlayerBridge;
import host.player.SpecialHolder;
import host.player.SpecialHost;

import java.util.Objects;

import connectapi.ConnectControl;
import music.like.LikeController;
import app.playback2.PlayerController;
import app.logging.ConfigProvider;
import music.user.MusicUserApi;

public final class HostControls implements AppComponents, SpecialHost {
    public final HostPlayerControl playerControl;
    public final HostContentControl contentControl;
    public final HostUserControl userControl;
    public final HostIxriDex ixriDex;
    public final HostConnectControl connectControl;
    /**
     * May be null; release checks for null before detaching the bridge's listener.
     */
    public final PlayerBridge playerBridge;
    public final HostForKinopoiskWithLove kinopoiskControl;

    public HostControls(HostPlayerControl playerControl, HostContentControl contentControl, HostUserControl userControl, HostIxriDex ixriDex, HostConnectControl connectControl, PlayerBridge playbackHandle, AppInitializer contentCatalogController, SpecialHolder appSpecialController, HostForKinopoiskWithLove kinopoiskControl, e0_2 metaSource) {
        this.playerControl = playerControl;
        this.contentControl = contentControl;
        this.userControl = userControl;
        this.ixriDex = ixriDex;
        this.connectControl = connectControl;
        this.playerBridge = playbackHandle;
        this.kinopoiskControl = kinopoiskControl;
    }

    @Override
    public MusicUserApi getUserControl() {
        return this.userControl;
    }

    @Override
    public ContentControl getContentControl() {
        return this.contentControl;
    }

    @Override
    public ConfigProvider getSpecialController() {
        // The Kinopoisk wrapper is what callers receive as the special controller.
        return this.kinopoiskControl;
    }

    @Override
    public PlayerController getPlayerControl() {
        return this.playerControl;
    }

    // Unregisters every listener the host controls have attached to the remote side
    public final void release() {
        HostPlayerControl hostPlayerControl = this.playerControl;
        HostPlayer player = hostPlayerControl.player;
        // A null player makes release throw here before any listener has been removed.
        Objects.requireNonNull(player);
        try {
            player.player.removeListener(player.playerEventListener);
        } catch (RemoteException e) {
            // The failure goes to xz.a_2.a.u and release moves on to the lyrics listener instead
            // of aborting.
            xz.a_2.a.u(e);
        }
        HostPlayerLyricsControl lyricsControl = hostPlayerControl.lyricsControl;
        // This call is outside any try block, so an exception thrown here would end release before
        // the later steps.
        lyricsControl.getUserControl().removeUserListener(lyricsControl.getPreferenceListener());
        // Playback is released after the player and lyrics listeners are detached and before the
        // control event listener is removed.
        hostPlayerControl.releasePlayback();
        try {
            hostPlayerControl.playerControl.removeEventListener(hostPlayerControl.playerControlEventListener);
        } catch (RemoteException e2) {
            xz.a_2.a.u(e2);
        }
        HostContentControl hostContentControl = this.contentControl;
        // Throws NullPointerException if the content wrapper is null, so none of the content or
        // later removals happen.
        Objects.requireNonNull(hostContentControl);
        try {
            hostContentControl.contentControl.removeContentListener(hostContentControl.qualityListener);
        } catch (RemoteException e3) {
            xz.a_2.a.u(e3);
        }
        try {
            hostContentControl.contentControl.removeListener(hostContentControl.playbackRequestsListener);
        } catch (RemoteException e4) {
            xz.a_2.a.u(e4);
        }
        // The queue wrapper's three listeners each get their own try block. A failure on one still
        // lets the other two be removed.
        HostQueuesControl queuesControl = hostContentControl.queuesControl;
        Objects.requireNonNull(queuesControl);
        try {
            queuesControl.contentControl.removeQueueRestoredListener(queuesControl.queueRestoredListener);
        } catch (RemoteException e5) {
            xz.a_2.a.u(e5);
        }
        try {
            queuesControl.contentControl.removeForegroundListener(queuesControl.foregroundListener);
        } catch (RemoteException e6) {
            xz.a_2.a.u(e6);
        }
        try {
            queuesControl.contentControl.removeRestrictionsListener(queuesControl.restrictionsListener);
        } catch (RemoteException e7) {
            xz.a_2.a.u(e7);
        }
        HostIxriDex hostIxriDex = this.ixriDex;
        // Removing the ixriDex user listener is not guarded, unlike the like-update removal that
        // follows.
        hostIxriDex.userControl.removeUserListener(hostIxriDex.userListener);
        try {
            hostIxriDex.ixriDex.removeLikeUpdateListener(hostIxriDex.updateEventListener);
        } catch (RemoteException e8) {
            xz.a_2.a.u(e8);
        }
        HostUserControl hostUserControl = this.userControl;
        Objects.requireNonNull(hostUserControl);
        try {
            hostUserControl.authorizer.removeUserUpdateListener(hostUserControl.userUpdateEventListener);
        } catch (RemoteException e9) {
            xz.a_2.a.u(e9);
        }
        try {
            // Passes the global access listener to authorizerProvider.onAccessRestored. A
            // RemoteException here is handled the same way as the other removals.
            hostUserControl.authorizerProvider.onAccessRestored(hostUserControl.globalAccessEventListener);
        } catch (RemoteException e10) {
            xz.a_2.a.u(e10);
        }
        HostConnectControl hostConnectControl = this.connectControl;
        Objects.requireNonNull(hostConnectControl);
        try {
            hostConnectControl.connectControl.unregisterListener(hostConnectControl.connectEventListener);
        } catch (RemoteException e11) {
            xz.a_2.a.u(e11);
        }
        PlayerBridge bridge = this.playerBridge;
        if (bridge != null) {
            // Only a bridge that is present is detached. This is the last step of release.
            bridge.player.removeListener(bridge.listener);
        }
    }

    @Override
    public LikeController getLikeControl() {
        // The ixriDex wrapper serves as the like controller.
        return this.ixriDex;
    }

    @Override
    public ConnectControl connectControl() {
        return this.connectControl;
    }
}
