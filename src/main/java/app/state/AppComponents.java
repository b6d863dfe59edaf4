/*
 * Getters returning the user, content, player, like and connect controllers, so one object can
 * hand all five to code such as PlaybackStateListener.onStateChanged.
 */
package app.state;

import app.playback2.PlayerController;
import com.yandex.music.sdk.api.content.control.ContentControl;
import music.like.LikeController;
import connectapi.ConnectControl;
import music.user.MusicUserApi;

/**
 * Accessor set for shared components.
 */
public interface AppComponents {
    MusicUserApi getUserControl();
    ContentControl getContentControl();
    PlayerController getPlayerControl();
    LikeController getLikeControl();
    ConnectControl connectControl();
}
