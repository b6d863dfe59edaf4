/*
 * Shows channel-program items in a selection grid whose holders also follow a live program feed.
 * bind subscribes the holder's single observer to the LiveData that liveDataProvider returns for
 * the item, tied to the presenter's lifecycle owner. unbind looks that LiveData up again for the
 * holder's item and detaches the observer. Each holder receives the clock supplier so it can read
 * the current time. Detaching only works if the provider returns the same LiveData instance for an
 * item on both calls.
 */
package app.hd.snippet;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;

import app.original.selection.ChannelProgramItem;
import app.tv.model.TvProgram;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import time.Clock;
import ui.observe.ChangeDispatcher;
import ru.syreno.tv.hd.presentation.base.presenter.ChannelSelectionGridPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;

public final class TimedSnippetPresenter<D extends BaseHdSnippetDecorator> extends ChannelSelectionGridPresenter {

    public final LifecycleOwner lifecycleOwner;
    public final kotlin.jvm.functions.Function0<Clock> timeProvider;
    public final Function1<ChannelProgramItem, LiveData<TvProgram>> liveDataProvider;

    public TimedSnippetPresenter(
            @NotNull Function1<? super Context, ? extends D> decorate,
            @NotNull Function3<? super ChannelProgramItem, ? super View, ? super Boolean, Unit> focusAction,
            @NotNull Function1<? super ChannelProgramItem, Unit> clickAction,
            LifecycleOwner lifecycleOwner,
            @NotNull kotlin.jvm.functions.Function0<? extends Clock> timeProvider,
            @NotNull Function1<? super ChannelProgramItem, ? extends LiveData<TvProgram>> liveDataProvider
    ) {
        super(decorate, focusAction, clickAction);
        this.lifecycleOwner = lifecycleOwner;
        // The casts only narrow the declared wildcard types; the functions are stored as given.
        this.timeProvider = (kotlin.jvm.functions.Function0<Clock>) timeProvider;
        this.liveDataProvider = (Function1<ChannelProgramItem, LiveData<TvProgram>>) liveDataProvider;
    }

    @Override
    public boolean matches(@NotNull Object obj) {
        return obj instanceof ChannelProgramItem;
    }

    @NotNull
    @Override
    public HdSnippetPresenter.ViewHolder createViewHolder(@NotNull BaseHdSnippetDecorator decoratorView) {
        // The holder gets the clock supplier itself rather than a clock, so the time is read
        // whenever the holder asks for it.
        return new TimedSnippetViewHolder<>(decoratorView, timeProvider);
    }

    @Override
    public void bind(@NotNull LifecycleItemViewHolder holder, @NotNull Object object) {
        ChannelProgramItem item = (ChannelProgramItem) object;
        TimedSnippetViewHolder holderCasted = (TimedSnippetViewHolder) holder;
        super.bind(holder, item);
        // A null LiveData means the item has no feed; the holder is still bound but observes
        // nothing.
        LiveData<TvProgram> data = liveDataProvider.invoke(item);
        if (data != null) {
            // Because observation is scoped to lifecycleOwner, LiveData delivers only while that
            // owner is at least started. It drops the observer when the owner is destroyed, even
            // if unbind never runs.
            data.observe(lifecycleOwner, holderCasted.observer);
        }
    }

    @Override
    public void unbind(@NotNull LifecycleItemViewHolder holder) {
        TimedSnippetViewHolder holderCasted = (TimedSnippetViewHolder) holder;
        // The item comes from the holder rather than from a parameter. A holder that holds no item
        // skips the lookup and goes straight to the base unbind.
        ChannelProgramItem item = (ChannelProgramItem) holderCasted.item;
        if (item != null) {
            LiveData<TvProgram> data = liveDataProvider.invoke(item);
            if (data != null) {
                data.removeObserver(holderCasted.observer);
            }
        }
        super.unbind(holderCasted);
    }

    public static final class TimedSnippetViewHolder<D extends BaseHdSnippetDecorator>
            extends ChannelSelectionGridPresenter.ChannelSelectionGridViewHolder {
        public final kotlin.jvm.functions.Function0<Clock> timeProvider;
        @NotNull
        public final Observer<TvProgram> observer;
        public static final int INITIAL_STATE = 0;

        public TimedSnippetViewHolder(@NotNull D decoratorView, @NotNull kotlin.jvm.functions.Function0<? extends Clock> timeProvider) {
            super(decoratorView);
            this.timeProvider = (kotlin.jvm.functions.Function0<Clock>) timeProvider;
            // One observer is created per holder and reused across binds, which lets unbind remove
            // exactly the observer that bind added.
            observer = new ChangeDispatcher(this);
        }

        @Override
        public String logoUrl(@NotNull Object item) {
            // The channel logo URL of the program's channel.
            return ((ChannelProgramItem) item).getChannelLogoUrl();
        }

        @Override
        public String title(@NotNull Object item) {
            return ((ChannelProgramItem) item).getTitle();
        }

    }
}
