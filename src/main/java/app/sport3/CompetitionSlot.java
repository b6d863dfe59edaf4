/*
 * Wraps a collection of competitions with a position and a row adapter supplied later. The
 * constructor takes only the collection and position. setAdapter fills in the adapter afterwards.
 * The subtitle comes from the collection's name, and the remaining display values come from
 * ItemDefaults.
 */
package app.sport3;

import app.sport.SportCollection;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class CompetitionSlot implements AdapterBoundItem<SportItem.Competition> {
    /**
     * Null before setAdapter is called; getRowAdapter returns whatever was last set.
     */
    public SportAdapter adapter;
    public final SportCollection.CompetitionsCollection item;
    public final int position;

    public CompetitionSlot(SportCollection.CompetitionsCollection competitionsCollection, int position) {
        this.item = competitionsCollection;
        // Any int is accepted here without validation.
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
     * The full competitions collection, exposed as a collection of Competition items.
     */
    @Override
    public SportCollection<SportItem.Competition> getItem() {
        return this.item;
    }
}
