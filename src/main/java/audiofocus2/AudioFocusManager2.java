package audiofocus2;

import com.yandex.music.sdk.helper.api.audiofocus.AudioFocusState;

/**
 * Contract for requesting, releasing and observing audio focus, with callback registration.
 */
public interface AudioFocusManager2 {
    void abandonFocus();

    AudioFocusState getFocusState2();

    boolean hasFocus();

    void requestFocus();

    void addListener(AudioFocusCallback audioFocusCallback);

    void removeListener(AudioFocusCallback audioFocusCallback);
}
