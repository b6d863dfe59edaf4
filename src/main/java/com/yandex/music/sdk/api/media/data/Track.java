package com.yandex.music.sdk.api.media.data;

import android.os.Parcelable;

import java.util.List;

/**
 * Трек
 *
 */
public interface Track extends Parcelable {
    /**
     * Получить идентификатор трека
     *
     * @return идентификатор трека
     */
    String getId();

    /**
     * Получить формированный заголовок
     *
     * @return формированный заголовок
     */
    String getTitle();

    /**
     * Получить длительность трека в миллисекундах
     *
     * @return длительность трека в миллисекундах
     */
    long getDurationMs();

    long getPreviewDuration();

    /**
     * Получить список исполнителей
     *
     * @return список исполнителей
     */
    List<? extends Artist> getArtists();

    /**
     * Получить идентификатор альбома или null если информация об альбоме не пришла
     *
     * @return идентификатор альбома
     */
    String getAlbumId();

    /**
     * Получить информацию о доступности трека или то, что она не пришла
     *
     * @return информация о доступности трека или null в случае, если информация не пришла
     */
    Boolean available();

    Boolean availableForPremiumUser();

    /**
     * Получить информацию о лайке трека или то, что она не пришла
     *
     * @return информация о лайке трека или null в случае, если информация не пришла
     */
    default Boolean isLiked() {
        return null;
    }

    /**
     * Получить информацию о времени сохранения трека в кэше или то, что она не пришла
     *
     * @return время сохранения трека в кэше, если информация пришла, иначе -1
     */
    default long getTimestamp() {
        return -1;
    }

    /**
     * Получить информацию о маркировке трека или то, что она не пришла
     *
     * @return информация о маркировке трека или null в случае, если информация не пришла
     */
    ContentWarning getContentWarning();

    /**
     * Получить обложку трека. Если обложки нет, возвращается null.
     *
     * @param size размер обложки
     * @return URI обложки трека или null
     */
    String getCoverUri(int size);
}
