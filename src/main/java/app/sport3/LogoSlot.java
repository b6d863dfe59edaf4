/*
 * Wraps a promo collection with a position and a four-part value that pairs a cover item with
 * three drawables. Unlike the adapter-bound slots, it implements only PositionedItem, so it has no
 * setAdapter and getRowAdapter always returns null. Its subtitle is null as well.
 */
package app.sport3;

import android.graphics.drawable.Drawable;

import app.android.res.Tuple4;
import app.sport.SportCollection;

import java.util.WeakHashMap;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class LogoSlot implements PositionedItem<SportItem.SportItemWithCover> {
    /**
     * Not final, so it can be replaced after construction; the constructor stores the passed tuple
     * as is.
     */
    public Tuple4<SportItem.SportItemWithCover, Drawable, Drawable, Drawable> imageLoader;
    public final SportCollection.PromosCollection item;
    /**
     * Callbacks that take the tuple, held as weak keys: once a callback is no longer strongly
     * reachable elsewhere, the map may drop its entry. It starts empty.
     */
    public final WeakHashMap<kotlin.jvm.functions.Function1<Tuple4<SportItem.SportItemWithCover, Drawable, Drawable, Drawable>, kotlin.Unit>, Boolean> listeners;
    public final int position;

    public LogoSlot(SportCollection.PromosCollection promosCollection, int position, Tuple4<SportItem.SportItemWithCover, Drawable, Drawable, Drawable> tuple4) {
        this.item = promosCollection;
        this.position = position;
        this.imageLoader = tuple4;
        this.listeners = new WeakHashMap<>();
    }

    /**
     * Display values other than the subtitle come from ItemDefaults with this slot as the
     * argument.
     */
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
        return null;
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
        return null;
    }

    @Override
    public SportCollection<SportItem.SportItemWithCover> getItem() {
        return this.item;
    }
}
