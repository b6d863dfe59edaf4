/*
 * Names the kinds of selection window the app distinguishes.
 */
package ru.syreno.domain.model

enum class SelectionWindow {
    MY_FILMS,
    STORE,
    SPORT,
    DEFAULT,
}
