package app.state;

import app.playback2.PlayerController;
import com.yandex.music.sdk.api.content.control.ContentControl;
import music.like.LikeController;
import connectapi.ConnectControl;
import music.user.MusicUserApi;

/**
 * Accessor set for shared components; go by each getter's return type, not its name.
 */
public interface AppComponents {
    MusicUserApi getHostState();
    ContentControl getContentControl();
    PlayerController getPlaybackQueue();
    LikeController getVolumeController();
    ConnectControl connectControl();
}
