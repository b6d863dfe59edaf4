/*
 * Visitor with one method per playback kind, returning a result of type T. The skip, toggle and
 * track-finish visitors implement it raw and return Object.
 */
package playback.control3;

import com.yandex.music.sdk.connect.domain.passive.ConnectPlayback;
import com.yandex.music.sdk.playback.Playback;
import com.yandex.music.sdk.radio.Radio;

import org.jetbrains.annotations.NotNull;

public interface PlaybackVisitor<T> {
    T visitRadio(@NotNull Radio playback);

    T visitConnect(@NotNull ConnectPlayback playback);

    T visitPlayback(@NotNull Playback playback);
}
