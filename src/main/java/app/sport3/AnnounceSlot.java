/*
 * Wraps a collection of announce events with a position and the adapter of the row that shows it.
 * The position is fixed at construction, while the adapter is attached later through setAdapter.
 * The subtitle is the collection's own name, and the other display values come from ItemDefaults,
 * passed this slot.
 */
package app.sport3;

import app.sport.SportCollection;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class AnnounceSlot implements AdapterBoundItem<SportItem.Event.Announce> {
    /**
     * Null until setAdapter runs, so getRowAdapter can return null; each later call replaces it.
     */
    public SportAdapter adapter;
    public final SportCollection.AnnouncesCollection item;
    public final int position;

    public AnnounceSlot(SportCollection.AnnouncesCollection announcesCollection, int position) {
        this.item = announcesCollection;
        // Stored as given, with no range check.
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
     * Returns the whole collection, not a single announce.
     */
    @Override
    public SportCollection<SportItem.Event.Announce> getItem() {
        return this.item;
    }
}
