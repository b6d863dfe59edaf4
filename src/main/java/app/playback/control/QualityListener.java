package app.playback.control;

import com.yandex.music.sdk.api.content.control.ContentControl;

/**
 * Callback notified with the new content quality whenever it changes.
 */
public interface QualityListener {
    void onQualityChanged(ContentControl.Quality quality);
}
