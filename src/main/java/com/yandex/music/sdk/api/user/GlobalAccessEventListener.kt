package com.yandex.music.sdk.api.user

import com.yandex.music.sdk.authorizer.AccessLevel

/**
 * Слушатель событий при отлутствии доступа у пользователя
 *
 */
interface GlobalAccessEventListener {
    /**
     * Reason of denying access
     *
     */
    enum class Reason {
        /**
         * Denying access due to preview seeking
         */
        PREVIEW_SEEK,
        /**
         * Denying radio track skipping
         */
        RADIO_SKIP,
        /**
         * Denying high quality usage
         */
        HQ_TOGGLE
    }

    /**
     * Действие недоступно
     *
     * @param level уровень доступа
     * @param reason the reason of denying
     */
    fun onAccessDenied(level: AccessLevel, reason: Reason)
}
