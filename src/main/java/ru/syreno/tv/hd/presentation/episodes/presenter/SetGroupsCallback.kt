package ru.syreno.tv.hd.presentation.episodes.presenter

import app.content.HdEpisodesGroup
import sl.g_2

internal class SetGroupsCallback(
    private val onGroupChanged: (g_2) -> Unit,
    private val groups: List<HdEpisodesGroup>
) : (Int) -> Unit {

    /**
     * index must lie within groups, or this throws.
     */
    override fun invoke(index: Int) {
        onGroupChanged(groups[index].episodesRange)
    }
}
