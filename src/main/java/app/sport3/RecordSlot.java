/*
 * Wraps a collection of playable events with a position and a row adapter that setAdapter supplies
 * after construction. The subtitle is the collection's name. All other display values are
 * delegated to ItemDefaults, passed this slot.
 */
package app.sport3;

import app.sport.SportCollection;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class RecordSlot implements AdapterBoundItem<SportItem.Event.PlayableEvent> {
    /**
     * Stays null until setAdapter runs, so getRowAdapter may return null before that.
     */
    public SportAdapter adapter;
    public final SportCollection.RecordsCollection item;
    public final int position;

    public RecordSlot(SportCollection.RecordsCollection recordsCollection, int position) {
        this.item = recordsCollection;
        // Stored as given; no range check is made.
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
     * Returns the full records collection, typed by its playable event elements.
     */
    @Override
    public SportCollection<SportItem.Event.PlayableEvent> getItem() {
        return this.item;
    }
}
