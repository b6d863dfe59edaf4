package com.yandex.music.sdk.api.media.data.playable;

import com.yandex.music.sdk.api.media.data.Track;

/**
 * Объект для хранения информации о треке для проигрывания
 *
 */
public interface TrackPlayable extends Playable {
    /**
     * Получить трек для проигрывания
     *
     * @return трек для проигрывания
     */
    Track getTrack();

    /**
     * Whether only the track's preview is played
     */
    boolean isPreview();

    /**
     * Проверить, сохранён ли трек в кэш
     *
     * @return состояние трека, сохранён в кэш (true) или нет (false)
     */
    default boolean isAvailableOffline() {
        return false;
    }
}
