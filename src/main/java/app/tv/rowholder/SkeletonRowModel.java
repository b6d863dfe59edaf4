/*
 * Provides a content-free row item, through one shared INSTANCE, for the rows bound by
 * HeightAdjustingRowHolder. The subtitle and row adapter are null, and the other getters pass this
 * object to ItemDefaults helpers. Header and margin values come from the HdRowItem defaults. Since
 * it has no fields, one instance serves every skeleton row.
 */
package app.tv.rowholder;

import app.presentation.adapter.FilterableListAdapter;

import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class SkeletonRowModel implements HdRowItem {

    public static final SkeletonRowModel INSTANCE = new SkeletonRowModel();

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
