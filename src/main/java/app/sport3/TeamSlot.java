/*
 * Wraps a collection of teams with a position and a row adapter set after construction. The
 * subtitle comes from the collection's name, and every other display value is delegated to
 * ItemDefaults with this slot as the argument.
 */
package app.sport3;

import app.sport.SportCollection;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class TeamSlot implements AdapterBoundItem<SportItem.Team> {
    /**
     * Null until setAdapter is called, so read it through getRowAdapter only after binding.
     */
    public SportAdapter adapter;
    public final SportCollection.TeamsCollection item;
    public final int position;

    public TeamSlot(SportCollection.TeamsCollection teamsCollection, int position) {
        this.item = teamsCollection;
        // Kept exactly as passed; nothing checks its range.
        this.position = position;
    }

    @Override
    public boolean isFinished() {
        return ItemDefaults.isAvailable(this);
    }

    @Override
    public Integer getSeasonNumber() {
        return ItemDefaults.getSeasonNumber(this);
    }

    @Override
    public Integer getEpisodeNumber() {
        return ItemDefaults.getEpisodeNumber(this);
    }

    @Override
    public String getSubtitle() {
        return ItemNames.getName(this);
    }

    @Override
    public Integer getEpisodesCount() {
        return ItemDefaults.getEpisodeNumber(this);
    }

    @Override
    public boolean isSeries() {
        return ItemDefaults.isNew(this);
    }

    @Override
    public Integer getProgress() {
        return ItemDefaults.getProgressPosition(this);
    }

    @Override
    public int getPosition() {
        return this.position;
    }

    @Override
    public SportAdapter getRowAdapter() {
        return this.adapter;
    }

    @Override
    public void setAdapter(SportAdapter sportAdapter) {
        this.adapter = sportAdapter;
    }

    /**
     * Returns the whole teams collection rather than a single team.
     */
    @Override
    public SportCollection<SportItem.Team> getItem() {
        return this.item;
    }
}
