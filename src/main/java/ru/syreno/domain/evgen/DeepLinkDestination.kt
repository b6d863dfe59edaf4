package ru.syreno.domain.evgen

/**
 * Entries are matched by declaration order, so inserting one shifts the ordinal of every later
 * entry; add new ones at the end.
 */
enum class DeepLinkDestination {
    LAUNCH,

    // Экран 'Мои фильмы'.
    MY_FILMS,

    // Магазин.
    STORE,

    // Экран поиска.
    SEARCH,

    // Экран избранного.
    FAVORITES,

    // Экран покупок.
    PURCHASES,

    PERSONAL_CONTENT,

    // Раздел Спорт.
    SPORT,

    // Раздел Музыка.
    MUSIC,

    // Экран профиля.
    PROFILE,

    //Cелекшн окна
    SELECTION_WINDOW,

    // Экран подборки.
    SELECTION,

    // Карточка фильма.
    FILM,

    // Карточка эпизода.
    EPISODE,

    // Карточка Персоны.
    PERSON,

    // Карточка Спортивного Соревнования.
    SPORT_COMPETITION,

    // Карточка Спортивной команды.
    SPORT_TEAM,

    // Плеер музыки.
    MUSIC_PLAYER,

    // ТВ программа
    TV,

    // Передачи канала
    TV_CHANNEL
}
