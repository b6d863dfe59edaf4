/*
 * Lists the kinds of source that FilmReferrer.type can name.
 */
package ru.syreno.domain.model

enum class FilmReferrerType {
    MAIN,
    SELECTION,
    SEARCH,
    PURCHASES,
    DIRECT,
    /**
     * Запуск глубоким диплинком
     */
    DEEPLINK,
    LAUNCHER,
    OTHER,
}
