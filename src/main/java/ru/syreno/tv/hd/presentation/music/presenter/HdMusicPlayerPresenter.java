/*
 * Abstract base for the music player's display modes. Each subclass decides whether the two
 * control buttons are visible and what choosing a track does. Submitting tracks and the initial
 * list position have defaults here that subclasses may extend.
 */
package ru.syreno.tv.hd.presentation.music.presenter;

import androidx.recyclerview.widget.RecyclerView;

import app.presentation.adapter.CompositeAdapter;

import com.yandex.music.sdk.api.media.data.Track;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.viewmodel.music.HdMusicPlayerViewModel;
import ru.syreno.tv.hd.presentation.music.view.HdMusicPlayerControlButton;

public abstract class HdMusicPlayerPresenter {
    /**
     * The marker argument is ignored; subclasses pass null.
     */
    public HdMusicPlayerPresenter(DefaultConstructorMarker marker) {
    }

    public abstract void setControlsVisible(HdMusicPlayerControlButton previousButton, HdMusicPlayerControlButton hdMusicPlayerControlButton2);

    public void submitTracks(CompositeAdapter compositeAdapter, RecyclerView recyclerView, List<? extends Track> tracks) {
        Intrinsics.checkNotNullParameter(compositeAdapter, "adapter");
        Intrinsics.checkNotNullParameter(recyclerView, "tracksView");
        // Only replaces the adapter's items. The tracks view is checked for null but not used
        // here, so subclasses that need to scroll it must do that after calling this.
        compositeAdapter.setItems(tracks);
    }

    public abstract void switchTrack(HdMusicPlayerViewModel hdMusicPlayerViewModel, Track track);

    public Integer getInitialPosition() {
        // Null means this mode asks for no particular starting position.
        return null;
    }
}
