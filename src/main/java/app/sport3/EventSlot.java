/*
 * Wraps a collection of live events with a position and a row adapter attached after construction.
 * The subtitle is the collection's name, read through ItemNames, and the other display values are
 * delegated to ItemDefaults with this slot as the argument.
 */
package app.sport3;

import app.sport.SportCollection;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class EventSlot implements AdapterBoundItem<SportItem.Event.LiveEvent> {
    /**
     * Null until setAdapter is called; each call overwrites the previous adapter.
     */
    public SportAdapter adapter;
    public final SportCollection.LivesCollection item;
    public final int position;

    public EventSlot(SportCollection.LivesCollection livesCollection, int position) {
        this.item = livesCollection;
        // Accepted without any bounds check.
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
     * The whole live events collection, not one event from it.
     */
    @Override
    public SportCollection<SportItem.Event.LiveEvent> getItem() {
        return this.item;
    }
}
