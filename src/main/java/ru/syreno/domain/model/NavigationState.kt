package ru.syreno.domain.model

/**
 * How far the navigation drawer is open: hidden, showing its icons only, or open with its titles.
 */
enum class NavigationState {
    CLOSED,
    COLLAPSED,
    EXPANDED,
}
