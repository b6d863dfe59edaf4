/*
 * Presents a TvChannel as a grid card with its logo, title and current program. For each channel
 * the presenter gets a LiveData holding a pair of programs from liveProgramProvider. It registers
 * the holder's single observer on that LiveData in bind, using the given lifecycle owner, and
 * removes it in unbind. The holder fills the logo and title in bindItem and shows the pair's
 * second program through bindProgram, which only toggles visibility and title line count by focus.
 * onFocusChanged reruns bindProgram with the program kept in the progress bar's tag, which unbind
 * clears.
 */
package ui.channelgrid;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.android.res.GlideImageLoader;
import app.content2.ContentUtils;
import app.tv.model.TvChannel;
import app.tv.model.TvProgram;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import observers2.DispatchingObserver;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdContentSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

import time.Clock;

public final class ChannelProgramPresenter<D extends BaseHdSnippetDecorator> extends BaseHdContentSnippetPresenter {

    /**
     * The presenter never reads this itself; it is only passed through to each view holder.
     */
    public final Function0<Clock> timeProvider;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Called once in bind, again in unbind and again in bindItem. Removing the observer only works
     * if it returns the same LiveData instance for the same channel each time.
     */
    public final Function1<TvChannel, LiveData<Pair<TvProgram, TvProgram>>> liveProgramProvider;
    @LayoutRes
    public final int layoutRes;

    public ChannelProgramPresenter(Function1<? super Context, ? extends D> decorate, Function3<? super TvChannel, ? super View, ? super Boolean, Unit> onItemFocus,
                                   Function1<? super TvChannel, Unit> onItemClick, LifecycleOwner lifecycleOwner,
                                   Function0<? extends Clock> timeProvider, Function1<? super TvChannel, ? extends LiveData<Pair<TvProgram, TvProgram>>> liveProgramProvider) {
        super(decorate, onItemFocus, onItemClick);

        this.lifecycleOwner = lifecycleOwner;
        // The unchecked cast only narrows the wildcard types; generics are erased, so at runtime
        // it is a plain assignment.
        this.timeProvider = (Function0<Clock>) timeProvider;
        this.liveProgramProvider = (Function1<TvChannel, LiveData<Pair<TvProgram, TvProgram>>>) liveProgramProvider;

        // Fixed for every instance and returned by getLayoutRes.
        layoutRes = R.layout.snippet_channel_grid_item_content;
    }

    @Override
    public void unbind(LifecycleItemViewHolder holder) {
        // The cast relies on the holder having come from createViewHolder.
        ChannelProgramViewHolder channelProgramViewHolder = (ChannelProgramViewHolder) holder;
        Function1<TvChannel, LiveData<Pair<TvProgram, TvProgram>>> function1 = this.liveProgramProvider;
        Object obj = channelProgramViewHolder.item;
        // The item must still be set when unbind runs. A null item throws here, before the
        // observer is removed and before super.unbind.
        Objects.requireNonNull(obj);
        LiveData liveData = function1.invoke((TvChannel) obj);

        final Observer observer = channelProgramViewHolder.observer;
        // Removing the observer keeps a recycled holder from receiving updates for the channel it
        // showed before.
        liveData.removeObserver(observer);
        super.unbind(holder);
    }

    @Override
    public boolean matches(Object obj) {
        // Only TvChannel items are accepted, which the casts in bind and unbind rely on.
        return obj instanceof TvChannel;
    }

    @Override
    public void bind(LifecycleItemViewHolder holder, Object obj) {
        TvChannel item = (TvChannel) obj;
        ChannelProgramViewHolder channelProgramViewHolder = (ChannelProgramViewHolder) holder;
        super.bind(holder, item);
        // Observed with the presenter's lifecycle owner, so the observer stays registered until
        // unbind removes it or the owner is destroyed. LiveData delivers its current value to a
        // newly active observer, so this can fire right away.
        this.liveProgramProvider.invoke(item).observe(this.lifecycleOwner, channelProgramViewHolder.observer);
    }

    @Override
    public HdSnippetPresenter.SnippetViewHolder createViewHolder(BaseHdSnippetDecorator viewWrapper) {
        return new ChannelProgramViewHolder(viewWrapper, this.timeProvider, this.liveProgramProvider);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    // ================= ChannelProgramViewHolder
    public static final class ChannelProgramViewHolder<D extends BaseHdSnippetDecorator> extends BaseHdContentSnippetPresenter.ViewHolder {

        /**
         * Progress value that unbind resets the bar to.
         */
        public static final int INITIAL_STATE = 0;

        public final Function1<TvChannel, LiveData<Pair<TvProgram, TvProgram>>> liveProgramProvider;
        public final Observer<Pair<TvProgram, TvProgram>> observer;
        public final Function0<Clock> timeProvider;
        public final TextView channelTitle;
        public final ImageView channelLogo;
        public final TextView programTitle;
        public final TextView programType;
        public final TextView programElapsedTime;
        public final ProgressBar programProgress;

        public ChannelProgramViewHolder(D viewWrapper, Function0<? extends Clock> timeProvider, Function1<? super TvChannel, ? extends LiveData<Pair<TvProgram, TvProgram>>> liveProgramProvider) {
            super(viewWrapper);

            this.timeProvider = (Function0<Clock>) timeProvider;
            this.liveProgramProvider = (Function1<TvChannel, LiveData<Pair<TvProgram, TvProgram>>>) liveProgramProvider;
            // Each holder creates exactly one observer. bind and unbind add and remove this same
            // instance, which is what lets removeObserver find it.
            this.observer = new DispatchingObserver(this);

            // Views are looked up once per holder, so the layout must contain every id. A missing
            // id leaves a null field that bindItem, unbind or bindProgram would dereference.
            this.channelLogo = (ImageView) viewWrapper.findViewById(R.id.channelLogo);
            this.channelTitle = (TextView) viewWrapper.findViewById(R.id.channelTitle);
            this.programTitle = (TextView) viewWrapper.findViewById(R.id.programTitle);

            this.programType = (TextView) viewWrapper.findViewById(R.id.programType);
            this.programElapsedTime = (TextView) viewWrapper.findViewById(R.id.programElapsedTime);
            this.programProgress = (ProgressBar) viewWrapper.findViewById(R.id.programProgress);
        }

        @Override
        public void bindItem(Object obj) {
            TvChannel channel = (TvChannel) obj;
            super.bindItem(channel);
            ImageView channelLogoImage = this.channelLogo;
            // Requests the 108x108 variant of the channel logo URL.
            String withImageSizeSpec = ContentUtils.withImageSizeSpec(channel.logoUrl, "108x108");

            UiUtilsKt.loadImage(channelLogoImage, withImageSizeSpec, R.drawable.bg_circle_white_20);

            this.channelTitle.setText(channel.title);

            // Reads the LiveData's current value synchronously. The value is null until something
            // has been set, and the card then shows no program.
            Pair<TvProgram, TvProgram> value = this.liveProgramProvider.invoke(channel).getValue();
            // Only the pair's second element is shown here; the first is not used by this holder.
            TvProgram second = value == null ? null : value.getSecond();

            // Focus is read from the item view, so a card rebound while it has focus keeps the
            // focused layout.
            bindProgram(second, itemView.isFocused());
        }

        @Override
        public void unbind() {
            super.unbind();
            // With the tag cleared, a focus change after unbind calls bindProgram with null and
            // hides every program view.
            this.programProgress.setTag(null);
            this.programType.setText(null);
            this.programElapsedTime.setText(null);
            this.programProgress.setProgress(INITIAL_STATE);
            this.programTitle.setText(null);

            ImageView channelLogoImage = this.channelLogo;
            // Any pending logo load is cancelled before the image is reset, so a late result
            // cannot land in a recycled view.
            GlideImageLoader.cancelLoad(channelLogoImage);

            ImageView channelLogoImage2 = this.channelLogo;
            UiUtilsKt.resetImage(channelLogoImage2);
        }

        @Override
        public void onFocusChanged(boolean hasFocus) {
            this.bindProgram((TvProgram) this.programProgress.getTag(), hasFocus);
        }

        /**
         * With a program, a focused card shows the title (at most 2 lines), elapsed time and
         * progress bar, while an unfocused card shows the title (at most 3 lines) and type. With
         * no program all four views hide and the title's max lines stays unchanged.
         */
        public final void bindProgram(TvProgram tag, boolean hasFocus) {
            if (tag != null) {
                this.programTitle.setMaxLines(hasFocus ? 2 : 3);
            }

            boolean hasProgram = tag != null;
            TextView programTitle = this.programTitle;
            UiUtilsKt.setVisible(programTitle, hasProgram);

            TextView programElapsedTime = this.programElapsedTime;
            UiUtilsKt.setVisible(programElapsedTime, hasFocus && hasProgram);

            TextView programType = this.programType;
            UiUtilsKt.setVisible(programType, !hasFocus && hasProgram);

            ProgressBar programProgress = this.programProgress;

            // Equivalent to hasFocus && hasProgram; for example, focused with no program gives
            // false and the bar hides.
            boolean binding = !hasFocus || !hasProgram ? false : true;
            UiUtilsKt.setVisible(programProgress, binding);
        }
    }
}
