/*
 * Binds a search player's track list to a playback. QueueListener reacts to queue changes by
 * calling updateTracks, which rebuilds a filtered track list and swaps it into the adapter only
 * when it differs. The listener reads the binder's view, adapter and playback fields. unbind tears
 * all three down: it releases holders, detaches the banner and control presenters, and removes the
 * listener from the playback. Queue updates are ignored while no adapter or no playback is set.
 */
package app.search;

import androidx.recyclerview.widget.RecyclerView;

import app.banner.BannerManager;
import app.functions.Function0;
import app.functions.Function1;
import app.utils.SecurityUtilsKt;

import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.playercontrol.playback.Playback;
import com.yandex.music.sdk.api.playercontrol.playback.PlaybackQueue;
import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.ui.playback.PlaybackBinder;
import com.yandex.music.sdk.helper.ui.searchapp.bigplayer.playback.SearchPlaybackAdapter;
import com.yandex.music.sdk.helper.ui.searchapp.bigplayer.playback.SearchPlaybackView;
import com.yandex.music.sdk.helper.ui.views.banner.SmallBannerPresenter;
import com.yandex.music.sdk.helper.ui.views.banner.SmallBannerView;
import com.yandex.music.sdk.helper.utils.CollectionsUtilsKt$deepOrderedEquals$1;
import com.yandex.music.sdk.helper.utils.QueueUtilsKt$getTrackList$1;
import com.yandex.music.sdk.helper.utils.QueueUtilsKt$getTrackList$2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import playback.listener.PlaybackListener;

import ranges.IntRange;

import util.sequences.Sequence;

public final class SearchPlaybackBinder implements PlaybackBinder {
    public final Function1<Boolean, Unit> onAvailabilityChanged;
    public final QueueListener listener;
    public SearchPlaybackView view;
    public SearchPlaybackAdapter adapter;
    public Playback playback;

    public SearchPlaybackBinder(Function1<? super Boolean, Unit> onAvailabilityChanged) {
        this.onAvailabilityChanged = (Function1<Boolean, Unit>) onAvailabilityChanged;
        this.listener = new QueueListener(this);
    }

    @Override
    public void unbind() {
        SearchPlaybackAdapter playbackAdapter = adapter;
        if (playbackAdapter != null) {
            // Every bound holder is released before the set is cleared, so no holder stays
            // attached after unbind.
            for (RecyclerView.ViewHolder holder : playbackAdapter.boundHolders) {
                playbackAdapter.releaseHolder(holder);
            }
            playbackAdapter.boundHolders.clear();
        }

        SearchPlaybackView searchView = view;
        if (searchView != null) {
            searchView.controlPresenter.unbind();
            searchView.visibleItemsLimit.reset();

            SmallBannerPresenter presenter = searchView.bannerPresenter;

            // Banner actions are cleared through the banner view before that reference is dropped.
            // The presenter's listener is also taken off the static user state, so it stops
            // receiving callbacks.
            SmallBannerView bannerView = presenter.bannerView;
            if (bannerView != null)
                bannerView.setActions(null);

            presenter.bannerView = null;

            BannerManager userState = MusicSdkUiImpl.userState;
            Function0<Unit> listener = presenter.bannerListener;
            userState.listeners.remove(listener);

            presenter.playerState = null;
        }

        view = null;
        adapter = null;

        Playback currentPlayback = playback;
        // Removing the queue listener from the playback before nulling the field keeps later queue
        // changes from reaching this binder.
        if (currentPlayback != null)
            currentPlayback.removeListener(listener);

        playback = null;
    }

    public final void updateTracks(PlaybackQueue queue, boolean shuffled) {
        SearchPlaybackAdapter playbackAdapter = adapter;
        if (playbackAdapter != null) {
            IntRange indices = SecurityUtilsKt.until(0, queue.size());
            // The shuffled flag picks which of two queue track getters maps each index from 0 to
            // size − 1.
            Function1 trackGetter = !shuffled ? new QueueUtilsKt$getTrackList$1(queue) : new QueueUtilsKt$getTrackList$2(queue);
            List<Track> mappedTracks = new ArrayList<Track>(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator indexIterator = indices.iterator();
            while (indexIterator.hasNext()) {
                mappedTracks.add((Track) trackGetter.invoke(indexIterator.next()));
            }

            // keep tracks that are available or flagged as playable otherwise
            ArrayList<Track> filteredTracks = new ArrayList<Track>();
            for (Track track : mappedTracks) {
                // available() and hasPlus() are each compared with TRUE, so a null counts as
                // false, and a track is dropped unless one of them is true.
                boolean isAvailable = Intrinsics.areEqual(track.available(), Boolean.TRUE);
                if (isAvailable || Intrinsics.areEqual(track.hasPlus(), Boolean.TRUE)) {
                    filteredTracks.add(track);
                }
            }

            //noinspection ExtractMethodRecommender
            boolean result;
            // Lists of different length count as changed without comparing elements. Lists of
            // equal length are compared position by position against the adapter's current tracks,
            // stopping at the first mismatch.
            if (filteredTracks.size() == playbackAdapter.tracks.size()) {
                Sequence sequence = CollectionsKt.asSequence(filteredTracks);
                List<?> otherList = playbackAdapter.tracks;

                int index = 0;

                CollectionsUtilsKt$deepOrderedEquals$1 predicate = new CollectionsUtilsKt$deepOrderedEquals$1(otherList);

                Iterator iterator = sequence.iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        result = true;
                        break;
                    }

                    // Guards the int index against wrapping negative past Integer.MAX_VALUE
                    // elements.
                    if (index < 0) {
                        SecurityUtilsKt.throwIndexOverflow();
                        throw null;
                    }

                    if (!((Boolean) predicate.invoke(index, iterator.next()))) {
                        result = false;
                        break;
                    }

                    ++index;
                }
            } else {
                result = false;
            }

            if (!result) {
                // Removal is announced with the old track count before the list is swapped, then
                // insertion with the new count, both offset by fixedItemCount. E.g. 1 fixed item,
                // 3 old tracks and 2 new tracks give removed(1, 3) and inserted(1, 2).
                playbackAdapter.notifyItemRangeRemoved(playbackAdapter.fixedItemCount, playbackAdapter.tracks.size());
                playbackAdapter.tracks = filteredTracks;
                playbackAdapter.notifyItemRangeInserted(playbackAdapter.fixedItemCount, filteredTracks.size());
            }
        }
    }

    public static final class QueueListener implements PlaybackListener {

        public final SearchPlaybackBinder binder;

        public QueueListener(SearchPlaybackBinder binder) {
            this.binder = binder;
        }

        @Override
        public void onPlaybackChanged(PlaybackQueue queue) {
            Intrinsics.checkNotNullParameter(queue, "queue");
            Playback playback = this.binder.playback;
            // Shuffle state is read from the binder's playback at each queue change; with no
            // playback bound, the change is dropped.
            if (playback != null)
                this.binder.updateTracks(queue, playback.isShuffled());
        }

        @Override
        public void onShuffleChanged(boolean shuffled) {
            // A shuffle toggle alone does not rebuild the list; the order refreshes on the next
            // queue change.
            Intrinsics.checkNotNullParameter(this, "this");
        }

        @Override
        public void onRepeatModeChanged(Playback.RepeatMode mode) {
            Intrinsics.checkNotNullParameter(mode, "mode");
        }

        @Override
        public void onPlaybackActionsChanged(Playback.PlaybackActions2 actions) {
            // Action changes go to the interface's default handling.
            PlaybackListener.PlaybackListenerDefaults.onPlaybackActionsChanged(this, actions);
        }
    }
}
