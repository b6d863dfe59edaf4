/*
 * Wraps a collection of channel programs with a position and a row adapter that is attached after
 * construction. The subtitle is read from the collection's name through ItemNames, and every other
 * display value is delegated to ItemDefaults with this slot as the argument.
 */
package app.sport3;

import app.sport.SportCollection;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.ItemDefaults;

public final class ChannelProgramSlot implements AdapterBoundItem<SportItem.ChannelProgram> {
    /**
     * Starts null and is set only by setAdapter, so read it through getRowAdapter only after that
     * call.
     */
    public SportAdapter adapter;
    public final SportCollection.ChannelProgramsCollection item;
    public final int position;

    public ChannelProgramSlot(SportCollection.ChannelProgramsCollection channelProgramsCollection, int position) {
        this.item = channelProgramsCollection;
        // The position is kept unchecked; any int is accepted.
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
     * Hands back the stored collection, typed as a collection of channel programs.
     */
    @Override
    public SportCollection<SportItem.ChannelProgram> getItem() {
        return this.item;
    }
}
