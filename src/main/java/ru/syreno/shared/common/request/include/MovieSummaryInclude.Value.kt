package ru.syreno.shared.common.request.include

/**
 * Include Extensions
 *
 */
enum class Value {
    /**
     * Информация по рейтингам фильма в списке лидеров
     */
    Tops,

    /**
     * Включить пользовательский рейтинг фильма и признак включения в Ожидаемое
     */
    UserVoteAndExpectation,

    /**
     * Системные папки пользователя
     */
    UserSystemFolders,

    /**
     * Несистемные папки пользователя
     */
    UserFolders,

    /**
     * Данные по просмотру фильма любыми устройствами пользователя (если были)
     */
    UserWatched,

    /**
     * Пользователь не заинтересован в фильме
     */
    UserNotInterested,
}
