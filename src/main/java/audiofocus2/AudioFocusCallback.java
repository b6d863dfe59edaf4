/*
 * Callback contract that receives the focus state whenever audio focus is gained or lost.
 */
package audiofocus2;

import com.yandex.music.sdk.helper.api.audiofocus.AudioFocusState;

public interface AudioFocusCallback {
    void onFocusGained(AudioFocusState audioFocusState);

    void onFocusLost(AudioFocusState audioFocusState);
}
