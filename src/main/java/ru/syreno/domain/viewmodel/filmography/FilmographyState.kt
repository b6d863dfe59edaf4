package ru.syreno.domain.viewmodel.filmography

import viewmodel.ViewHolderModel

/**
 * What the filmography screen shows: nothing yet, or the loaded cards.
 */
sealed class FilmographyState {

    object None : FilmographyState()

    data class ContentLoaded(val items: List<ViewHolderModel>) : FilmographyState()
}
