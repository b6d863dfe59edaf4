package com.yandex.music.sdk.api.media.data;

import android.os.Parcelable;

/**
 * Интерфейс для получения исполнителя
 *
 */
public interface Artist extends Parcelable {
    /**
     * Получить имя исполнителя
     *
     * @return имя исполнителя
     */
    String name();

    /**
     * Получить декомпозированную версию имени исполнителей
     *
     * @return декомпозированную версию имени исполнителей
     */
    Decomposed getDecomposed();
}
