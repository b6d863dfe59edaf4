/*
 * Turns a playback handle into a short kind label by dispatching a visitor to it. Radio, connect
 * and plain queue playback map to "radio", "connect" and "queue".
 */
package app.position;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.radio.Radio;

import kotlin.jvm.internal.Intrinsics;

import playback.control3.PlaybackHandle;
import playback.control3.PlaybackVisitor;

public final class PlaybackSourceNames {

    public static final String describe(PlaybackHandle playback) {
        // Falls back to "none" when the handle is null or its accept call returns null.
        String name = "none";
        if (playback != null) {
            // Each visit method rejects a null argument through checkNotNullParameter before
            // returning its fixed label, and the result is cast to String.
            String visited = (String) playback.accept(new PlaybackVisitor(){
                @Override
                public Object visitRadio(Radio radio) {
                    Intrinsics.checkNotNullParameter(radio, "playback");
                    return "radio";
                }

                @Override
                public Object visitConnect(ConnectPlayback connectPlayback) {
                    Intrinsics.checkNotNullParameter(connectPlayback, "playback");
                    return "connect";
                }

                @Override
                public Object visitPlayback(Playback playback) {
                    Intrinsics.checkNotNullParameter(playback, "playback");
                    return "queue";
                }

            });
            if (visited != null) {
                name = visited;
            }
        }

        return name;
    }
}
