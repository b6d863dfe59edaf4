package ru.syreno.tv.hd.presentation.base.presenter

/**
 * The selection header's states: hidden, shown in full, or collapsed to its hint.
 */
enum class State {
    NONE,
    HEADER,
    HINT
}
