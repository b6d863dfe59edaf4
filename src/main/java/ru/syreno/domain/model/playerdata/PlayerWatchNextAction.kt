package ru.syreno.domain.model.playerdata

/**
 * What happened to the player's watch-next widget: it was shown, it started the next content by
 * its timer or by the next button, or it was closed by its button, the DOWN key or BACK.
 */
enum class PlayerWatchNextAction {
    ON_SHOWN,
    ON_AUTO_STARTED,
    ON_NEXT_BUTTON_CLICKED,
    ON_CLOSE_BUTTON_CLICKED,
    ON_CLOSE_KEY_DOWN_CLICKED,
    ON_CLOSE_BACK_PRESS_CLICKED
}
