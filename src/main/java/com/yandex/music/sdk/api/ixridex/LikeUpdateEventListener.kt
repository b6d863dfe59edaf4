package com.yandex.music.sdk.api.ixridex

/**
 * Слушатель изменений состояния трека (лайк, ничего, дизлайк)
 *
 */
interface LikeUpdateEventListener {
    /**
     * Состояние лайка трека
     *
     */
    enum class LikeState {
        /**
         * Трек без рейтинга
         */
        NONE,
        /**
         * Пользователь лайкнул трек
         */
        LIKE,
        /**
         * Пользователь дизлайкнул трек
         */
        DISLIKE
    }

    /**
     * Сделано обновления состояния лайка трека trackId
     *
     * @param trackId идентификатор трека
     * @param state состояние лайка трека
     */
    fun onLikeStateChanged(trackId: String, state: LikeState)

    /**
     * Событие обновления состояния лайка трека
     */
    fun onUpdate()
}
