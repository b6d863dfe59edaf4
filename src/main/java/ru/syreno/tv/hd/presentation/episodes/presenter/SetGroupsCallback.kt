/*
 * Turns a group index into that group's episode range and passes it to onGroupChanged.
 */
package ru.syreno.tv.hd.presentation.episodes.presenter

import app.content.HdEpisodesGroup

internal class SetGroupsCallback(
    private val onGroupChanged: (IntRange) -> Unit,
    private val groups: List<HdEpisodesGroup>
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // An index outside groups throws IndexOutOfBoundsException.
        onGroupChanged(groups[index].episodesRange)
    }
}
