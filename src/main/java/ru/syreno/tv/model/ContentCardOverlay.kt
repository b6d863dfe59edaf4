package ru.syreno.tv.model

/**
 * The overlay a content card screen opens with; createContentCardArgs picks the screen's arguments
 * by it.
 */
enum class ContentCardOverlay {
    DESCRIPTION,
    VOTE
}
