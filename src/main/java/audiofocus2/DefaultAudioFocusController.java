/*
 * Composite audio focus controller built over an empty array of child controllers, with one shared
 * instance kept in DEFAULT_CONTROLLER.
 */
package audiofocus2;

import audiofocus.AudioFocusController;

import com.yandex.music.sdk.helper.foreground.audiofocus.controller.CompositeAudioFocusController;

public final class DefaultAudioFocusController extends CompositeAudioFocusController<AudioFocusController> {
    public static final DefaultAudioFocusController DEFAULT_CONTROLLER = new DefaultAudioFocusController();

    public DefaultAudioFocusController() {
        super(new AudioFocusController[0]);
    }
}
