/*
 * Holds state for episode groups: a fixed HdEpisodesGroups reference plus a replaceable list of
 * HdEpisodesGroup items.
 */
package episodes;

import java.util.List;

import kotlin.collections.EmptyList;

import app.content.HdEpisodesGroup;
import ru.syreno.tv.hd.presentation.episodes.view.HdEpisodesGroups;

public final class EpisodesGroupsState {
    public final HdEpisodesGroups groups;
    /**
     * Starts as Kotlin's shared empty list, so items is non-null until it is reassigned.
     */
    public List<HdEpisodesGroup> items = EmptyList.INSTANCE;

    public EpisodesGroupsState(HdEpisodesGroups group) {
        this.groups = group;
    }
}
