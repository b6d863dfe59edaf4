/*
 * Shows a sport channel snippet whose poster follows the program currently on air. Each view
 * holder owns one observer: bind subscribes it to the item's LiveData under the given lifecycle
 * owner, and unbind removes it, so the two must be paired for the same item. The holder's bindItem
 * loads the program image the LiveData already holds, and later program changes reload it through
 * the observer. A missing program gives a null image URL, passed along with the channel stub
 * drawable.
 */
package sport.snippet;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function3;

import app.tv.model.TvProgram;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import observers.ObserverDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.ChannelSelectionGridPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

import time.Clock;

public final class LiveChannelPresenter<D extends BaseHdSnippetDecorator> extends ChannelSelectionGridPresenter {
    public final LifecycleOwner lifecycleOwner;
    public final Function0<Clock> timeProvider;
    /**
     * Maps a channel item to the LiveData of its current program. It may return null; the
     * presenter and the holder then skip observing and reading.
     */
    public final Function1<SportItem.ChannelProgram, LiveData<TvProgram>> liveProgramProvider;
    public final int layoutRes = R.layout.snippet_sport_channel_programs_content;

    public LiveChannelPresenter(
        @NotNull Function1<? super Context, ? extends D> decorate,
        @Nullable Function3<? super SportItem.ChannelProgram, ? super View, ? super Boolean, Unit> onFocus,
        @Nullable Function1<? super SportItem.ChannelProgram, Unit> onClick,
        LifecycleOwner lifecycleOwner,
        Function0<? extends Clock> timeProvider,
        Function1<? super SportItem.ChannelProgram, ? extends LiveData<TvProgram>> liveProgramProvider
    ) {
        super(decorate, onFocus, onClick);
        this.lifecycleOwner = lifecycleOwner;
        // The casts only change the declared generic types and do nothing at run time, since
        // generics are erased.
        this.timeProvider = (Function0<Clock>) timeProvider;
        this.liveProgramProvider = (Function1<SportItem.ChannelProgram, LiveData<TvProgram>>) (Function1) liveProgramProvider;
    }

    @Override
    public void unbind(@NotNull LifecycleItemViewHolder holder) {
        // The item is read before the base unbind runs, and a holder that never got an item has
        // nothing to detach.
        LiveChannelViewHolder viewHolder = (LiveChannelViewHolder) holder;
        SportItem.ChannelProgram item = (SportItem.ChannelProgram) viewHolder.item;
        if (item != null) {
            // The observer is detached only if the provider returns the same LiveData instance for
            // the item as it did in bind; removeObserver on another instance has no effect.
            LiveData<TvProgram> liveData = liveProgramProvider.invoke(item);
            if (liveData != null) {
                liveData.removeObserver(viewHolder.liveDataObserver);
            }
        }
        super.unbind(holder);
    }

    @Override
    public boolean matches(@NotNull Object item) {
        return item instanceof SportItem.ChannelProgram;
    }

    @Override
    public void bind(@NotNull LifecycleItemViewHolder holder, Object item) {
        LiveChannelViewHolder viewHolder = (LiveChannelViewHolder) holder;
        // The base binding runs before the subscription. If the LiveData already holds a program,
        // observe delivers it once the owner is at least started, and the poster is loaded again.
        super.bind(holder, (SportItem.ChannelProgram) item);
        LiveData<TvProgram> liveData = liveProgramProvider.invoke((SportItem.ChannelProgram) item);
        if (liveData != null) {
            // Observing under lifecycleOwner means updates pause while the owner is not started,
            // and the observer is dropped when the owner is destroyed.
            liveData.observe(lifecycleOwner, viewHolder.liveDataObserver);
        }
    }

    @NotNull
    @Override
    public HdSnippetPresenter.ViewHolder createViewHolder(@NotNull BaseHdSnippetDecorator decoratorView) {
        return new LiveChannelViewHolder<>(decoratorView, timeProvider, liveProgramProvider);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    public static final class LiveChannelViewHolder<D extends BaseHdSnippetDecorator> extends ChannelSelectionGridViewHolder {
        public final Function0<Clock> timeProvider;
        public final Function1<SportItem.ChannelProgram, LiveData<TvProgram>> liveProgramProvider;
        /**
         * Created once per holder and reused for every bound item, so unbind removes exactly the
         * instance that bind added.
         */
        public final Observer<TvProgram> liveDataObserver;

        public LiveChannelViewHolder(
            D view,
            Function0<? extends Clock> timeProvider,
            Function1<? super SportItem.ChannelProgram, ? extends LiveData<TvProgram>> liveProgramProvider
        ) {
            super(view);
            Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
            Intrinsics.checkNotNullParameter(liveProgramProvider, "liveProgramProvider");
            this.timeProvider = (Function0<Clock>) timeProvider;
            this.liveProgramProvider = (Function1<SportItem.ChannelProgram, LiveData<TvProgram>>) (Function1) liveProgramProvider;
            // A new program on air brings its image as the poster.
            this.liveDataObserver = new ObserverDispatcher<TvProgram>(program -> {
                if (posterImage != null) {
                    // A null program passes a null URL, the same as when bindItem finds no current
                    // value.
                    UiUtilsKt.loadImageSimple(posterImage, program == null ? null : program.imageUrl, R.drawable.tv_channels_shutter_stub);
                }
                return Unit.INSTANCE;
            });
        }

        @Override
        public void bindItem(@NotNull Object item) {
            super.bindItem((SportItem.ChannelProgram) item);
            LiveData<TvProgram> programLiveData = liveProgramProvider.invoke((SportItem.ChannelProgram) item);
            String posterUrl = null;
            // Uses the value the LiveData already holds, so the poster is set at bind time without
            // waiting for an observer callback; a null LiveData or a null value gives a null URL.
            TvProgram program = programLiveData == null ? null : programLiveData.getValue();
            if (program != null) {
                posterUrl = program.imageUrl;
            }
            if (posterImage != null) {
                UiUtilsKt.loadImageSimple(posterImage, posterUrl, R.drawable.tv_channels_shutter_stub);
            }
        }

        @Override
        public String logoUrl(@NotNull Object item) {
            return ((SportItem.ChannelProgram) item).getChannelLogoUrl();
        }

        @Override
        public String title(@NotNull Object item) {
            return ((SportItem.ChannelProgram) item).getTitle();
        }
    }
}
