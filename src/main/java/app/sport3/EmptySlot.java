/*
 * Row entry with no collection, position or adapter: it implements only AdapterHolder, so it has
 * neither getItem nor setAdapter.
 */
package app.sport3;

import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class EmptySlot implements AdapterHolder {
    /**
     * The remaining display values come from ItemDefaults, passed this slot.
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

    /**
     * Both the subtitle and the row adapter are always null here, so callers must accept null from
     * each.
     */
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
    public SportAdapter getRowAdapter() {
        return null;
    }
}
