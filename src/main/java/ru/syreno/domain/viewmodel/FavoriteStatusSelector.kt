/*
 * Reduces a watch-list film status to its exists flag for use as a selector.
 */
package ru.syreno.domain.viewmodel

import app.model2.WatchListFilmStatus

object FavoriteStatusSelector : (WatchListFilmStatus) -> Boolean {

    override fun invoke(status: WatchListFilmStatus): Boolean = status.exists
}
