/*
 * Wraps a vertical highlights collection with a position and a row adapter attached through
 * setAdapter. Its elements are highlight editorials, the same element type as the plain highlights
 * slot, but the collection type differs. The subtitle is the collection's name, and the other
 * display values come from ItemDefaults.
 */
package app.sport3;

import app.sport.SportCollection;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class VerticalHighlightSlot implements AdapterBoundItem<SportItem.Editorial.HighlightEditorial> {
    /**
     * Starts null and holds whatever setAdapter last assigned.
     */
    public SportAdapter adapter;
    public final SportCollection.VerticalHighlightsCollection item;
    public final int position;

    public VerticalHighlightSlot(SportCollection.VerticalHighlightsCollection verticalHighlightsCollection, int position) {
        this.item = verticalHighlightsCollection;
        // Stored without validation; any int is accepted.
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
     * The vertical highlights collection, typed as highlight editorials.
     */
    @Override
    public SportCollection<SportItem.Editorial.HighlightEditorial> getItem() {
        return this.item;
    }
}
