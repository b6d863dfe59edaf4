package com.yandex.music.sdk.api.media.data;

import android.os.Parcelable;

/**
 * Интерфейс для получения альбома-владельца трека
 *
 */
public interface Album extends Parcelable {
    /**
     * Получить идентификатор альбома
     *
     * @return идентификатор альбома
     */
    String getId();

    /**
     * Получить название альбома
     *
     * @return название альбома
     */
    String getTitle();

    /**
     * Получить адрес обложки альбома. Если обложки нет,
     * возвращается null.
     *
     * @param size размер обложки
     * @return адрес обложки
     */
    String getCoverUri(int size);
}
