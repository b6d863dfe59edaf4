/*
 * Dispatches values for a TvPlayerFragment by kind. Kind 0 shows or removes an error fragment.
 * Kind 1 rebuilds the channels carousel from a new channel list and scrolls to the current
 * channel. Any other kind feeds program lists into the program presenter. The carousel branch
 * keeps the adapter's items and visibleItems lists in step and sends range notifications covering
 * the changed, inserted or removed part. It also reads and then clears the controls presenter's
 * showTopContainer flag, which decides whether the carousel scrolls and whether the top container
 * takes focus.
 */
package app.tv.observers;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.channels.carousel.ChannelsCarouselAdapter;
import app.content.ChannelItem;
import app.content4.ErrorInfo;
import app.content4.State;
import app.tv.model.TvChannel;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import ru.syreno.tv.presentation.tv.PlayerSelectionCallback;
import ru.syreno.tv.presentation.tv.TvPlayerFragment;
import ru.syreno.tv.presentation.tv.view.channelscarousel.TvChannelsCarouselPresenter;
import ru.syreno.tv.presentation.tv.view.playercontrols.TvPlayerControlsPresenter;
import ru.syreno.tv.presentation.tv.view.programlist.TvProgramViewPresenter;
import ru.syreno.tv.utils.ErrorViewsKt;
import ru.syreno.tv.utils.FragmentHost;

/**
 * Observer of the player fragment; {@code kind} selects what is observed.
 */
public final class PlayerProgramObserver implements Observer {

    public final int kind;
    public final TvPlayerFragment fragment;

    public PlayerProgramObserver(TvPlayerFragment tvPlayerFragment, int i) {
        this.kind = i;
        this.fragment = tvPlayerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Stays null unless an error fragment is shown, which is how the error branch decides to
        // remove error fragments instead.
        kotlin.Unit unit = null;
        switch (this.kind) {
            case 0:
                // Shows an error screen, or removes it when there is no error
                TvPlayerFragment playerFragment = this.fragment;
                ErrorInfo errorInfo = (ErrorInfo) obj;
                int i2 = TvPlayerFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                // The callback wraps the fragment's view model and is built on every call, even
                // when no error is shown.
                PlayerSelectionCallback playerSelectionCallback = new PlayerSelectionCallback(playerFragment.getViewModel());
                if (errorInfo != null) {
                    ErrorViewsKt.showBasicErrorFragment$default((FragmentHost) playerFragment.getFragmentHost(), errorInfo.title, errorInfo.message, null, playerSelectionCallback, false, 20);
                    unit = kotlin.Unit.INSTANCE;
                }
                // Posting a null ErrorInfo therefore hides the error through removeErrorFragments.
                if (unit == null) {
                    ErrorViewsKt.removeErrorFragments((FragmentHost) playerFragment.getFragmentHost());
                }
                return;
            case 1:
                TvPlayerFragment playerFragment2 = this.fragment;
                List channels = (List) obj;
                int i3 = TvPlayerFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerFragment2, "this$0");
                TvPlayerControlsPresenter tvPlayerControlsPresenter = playerFragment2.controlsPresenter;
                if (tvPlayerControlsPresenter != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(channels, "channels");
                    // The current channel and the initial-selection flag are read from the view
                    // model before the adapter is rebuilt.
                    TvChannel tvChannel = playerFragment2.getViewModel().getCurrentChannel();
                    boolean shouldScroll = playerFragment2.getViewModel().isInitialChannelSelected();
                    TvChannelsCarouselPresenter tvChannelsCarouselPresenter = tvPlayerControlsPresenter.getChannelsPresenter().getCarouselPresenter();
                    Objects.requireNonNull(tvChannelsCarouselPresenter);
                    tvChannelsCarouselPresenter.resetNeighbors();
                    ChannelsCarouselAdapter channelsCarouselAdapter = tvChannelsCarouselPresenter.adapter;
                    Objects.requireNonNull(channelsCarouselAdapter);
                    // Items are rebuilt from scratch, and visibleItems is recomputed from them
                    // below.
                    channelsCarouselAdapter.items.clear();
                    // The channels are appended from index 0 into the list that was just cleared.
                    channelsCarouselAdapter.addPairs(channelsCarouselAdapter.items, 0, channels);
                    // Notify the adapter about the difference between old and new filtered sizes
                    int size = channelsCarouselAdapter.visibleItems.size();
                    channelsCarouselAdapter.visibleItems = channelsCarouselAdapter.filterVisible(channelsCarouselAdapter.items);
                    // With 10 items visible before and 6 after, range (6, 4) is removed and (0, 6)
                    // changed. With 3 before and 8 after, (0, 3) is changed and (3, 5) inserted.
                    // Equal sizes change the whole list, and 0 to 0 sends nothing.
                    if (size > channelsCarouselAdapter.visibleItems.size()) {
                        channelsCarouselAdapter.notifyItemRangeRemoved(channelsCarouselAdapter.visibleItems.size(), size - channelsCarouselAdapter.visibleItems.size());
                        // When everything is filtered out, only the removal is sent.
                        if (!channelsCarouselAdapter.visibleItems.isEmpty()) {
                            channelsCarouselAdapter.notifyItemRangeChanged(0, channelsCarouselAdapter.visibleItems.size());
                        }
                    } else if (size < channelsCarouselAdapter.visibleItems.size()) {
                        // Starting from an empty list there is nothing to mark as changed, so only
                        // the insertion is sent.
                        if (size > 0) {
                            channelsCarouselAdapter.notifyItemRangeChanged(0, size);
                        }
                        channelsCarouselAdapter.notifyItemRangeInserted(size, channelsCarouselAdapter.visibleItems.size() - size);
                    } else if (!channelsCarouselAdapter.visibleItems.isEmpty()) {
                        channelsCarouselAdapter.notifyItemRangeChanged(0, channelsCarouselAdapter.visibleItems.size());
                    }
                    TvChannelsCarouselPresenter tvChannelsCarouselPresenter2 = tvPlayerControlsPresenter.getChannelsPresenter().getCarouselPresenter();
                    // Position of the selected channel, or -1
                    Iterator it = channels.iterator();
                    int position = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((ChannelItem) it.next()).id, tvChannel == null ? null : tvChannel.contentId)) {
                            break;
                        }
                        position++;
                    }
                    // Scrolling is on unless the top container is due to be shown, but the
                    // initial-selection flag forces it on. For example, showTopContainer true with
                    // the flag false gives false.
                    boolean scroll = !tvPlayerControlsPresenter.showTopContainer || shouldScroll;
                    tvChannelsCarouselPresenter2.resetNeighbors();
                    tvChannelsCarouselPresenter2.getCarousel().scrollToPositionAndFocus(position, false, scroll);
                    // While the flag is set, focus is requested on the top container after the
                    // carousel's own focus call.
                    if (tvPlayerControlsPresenter.showTopContainer) {
                        ViewGroup topContainer = tvPlayerControlsPresenter.getControlsView().getTopContainer();
                        if (topContainer != null) {
                            topContainer.requestFocus();
                        }
                    }
                    // The flag is cleared only after a non-empty list, so an empty first list
                    // keeps the top-container behaviour for the next update.
                    if (!channels.isEmpty()) {
                        tvPlayerControlsPresenter.showTopContainer = false;
                    }
                    return;
                }
                return;
            default:
                TvPlayerFragment playerFragment3 = this.fragment;
                // state is read without a null check, so callers must post non-null states.
                State state = (State) obj;
                int i5 = TvPlayerFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerFragment3, "this$0");
                // Loading states are ignored, which leaves the previous programs on screen.
                if (!state.loading) {
                    Object data = state.content;
                    // Content wins over error, so a state with both shows the content. A state
                    // with neither content nor error leaves the list unchanged.
                    if (data != null) {
                        TvProgramViewPresenter tvProgramViewPresenter = playerFragment3.programPresenter;
                        if (tvProgramViewPresenter != null) {
                            tvProgramViewPresenter.updatePrograms((List) data);
                        }
                    } else if (state.error != null) {
                        TvProgramViewPresenter tvProgramViewPresenter2 = playerFragment3.programPresenter;
                        if (tvProgramViewPresenter2 != null) {
                            tvProgramViewPresenter2.updatePrograms(EmptyList.INSTANCE);
                        }
                    }
                }
                return;
        }
    }
}
