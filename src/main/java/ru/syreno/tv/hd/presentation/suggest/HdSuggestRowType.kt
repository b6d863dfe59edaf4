package ru.syreno.tv.hd.presentation.suggest

/**
 * The rows of the suggest results: films first, then persons.
 */
enum class HdSuggestRowType {
    FILMS,
    PERSONS,
}
