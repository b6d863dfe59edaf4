/*
 * Serves as a content-free row item through one shared INSTANCE. The subtitle and row adapter are
 * null, and the remaining getters pass this object to ItemDefaults helpers. Header and margin
 * values come from the HdRowItem defaults. The class has no fields, so the single instance can be
 * reused for every row that needs it.
 */
package app.tv.rowholder;

import app.presentation.adapter.FilterableListAdapter;

import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class PlaceholderRowModel implements HdRowItem {

    public static final PlaceholderRowModel INSTANCE = new PlaceholderRowModel();

    @Override
    public boolean isFinished() {
        return ItemDefaults.isAvailable(this);
    }

    @Override
    public Integer getSeasonNumber() {
        return ItemDefaults.getNextEpisodeNumber(this);
    }

    @Override
    public Integer getEpisodeNumber() {
        return ItemDefaults.getSeasonNumber(this);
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
    public FilterableListAdapter<?, ?> getRowAdapter() {
        return null;
    }

}
