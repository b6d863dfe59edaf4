package ru.syreno.domain.model

import app.model2.UnseenFilm
import app.original.selection.Selection

/**
 * A click on a continue watching card: the card, its selection with the row's title and position,
 * and the card's place in the row.
 */
data class OpenContentEvent(
    val item: UnseenFilm,
    val selection: Selection<*>,
    val selectionTitle: String?,
    val selectionPosition: Int,
    val snippetPosition: Int,
)
