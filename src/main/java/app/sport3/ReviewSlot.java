/*
 * Wraps a collection of review editorials with a position and a row adapter attached later. The
 * constructor fixes the collection and position, and setAdapter fills in the adapter afterwards.
 * The subtitle is the collection's name via ItemNames, and the other display values are delegated
 * to ItemDefaults.
 */
package app.sport3;

import app.sport.SportCollection;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class ReviewSlot implements AdapterBoundItem<SportItem.Editorial.ReviewEditorial> {
    /**
     * Null before setAdapter; every call to setAdapter replaces the previous value.
     */
    public SportAdapter adapter;
    public final SportCollection.ReviewsCollection item;
    public final int position;

    public ReviewSlot(SportCollection.ReviewsCollection reviewsCollection, int position) {
        this.item = reviewsCollection;
        // The position is taken unchecked.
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
     * The stored reviews collection, exposed as a collection of review editorials.
     */
    @Override
    public SportCollection<SportItem.Editorial.ReviewEditorial> getItem() {
        return this.item;
    }
}
