/*
 * Wraps a collection of highlight editorials with a position and a row adapter set after
 * construction. The subtitle comes from the collection's name through ItemNames. Every other
 * display value is delegated to ItemDefaults, passed this slot, so this class holds no display
 * state of its own.
 */
package app.sport3;

import app.sport.SportCollection;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class EditorialSlot implements AdapterBoundItem<SportItem.Editorial.HighlightEditorial> {
    /**
     * Remains null until setAdapter assigns it; getRowAdapter can therefore yield null early on.
     */
    public SportAdapter adapter;
    public final SportCollection.HighlightsCollection item;
    public final int position;

    public EditorialSlot(SportCollection.HighlightsCollection highlightsCollection, int position) {
        this.item = highlightsCollection;
        // Kept exactly as passed; nothing checks it against the collection size.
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
     * Returns the stored collection, typed as highlight editorials.
     */
    @Override
    public SportCollection<SportItem.Editorial.HighlightEditorial> getItem() {
        return this.item;
    }
}
