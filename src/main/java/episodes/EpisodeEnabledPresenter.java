/*
 * Presents playable episodes as snippets, extending the base enabled-episode presenter with two
 * gradient overlays. Its view holder resets the duration gradient's background on every bind. When
 * told whether the episode is watched, the holder either shows the progress gradient with a new
 * background or hides it.
 */
package episodes;

import android.content.Context;
import android.view.View;

import app.content.Offer2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdEpisodeEnabledSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.utils.GradientUtilsKt;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class EpisodeEnabledPresenter<D extends BaseHdSnippetDecorator> extends BaseHdEpisodeEnabledSnippetPresenter<D> {

    public static final class EpisodeEnabledViewHolder<D extends BaseHdSnippetDecorator> extends BaseHdEpisodeEnabledSnippetPresenter.BaseHdEpisodeSnippetViewHolder<D> {
        public final View durationGradient;
        public final View progressGradient;

        public EpisodeEnabledViewHolder(D decorator) {
            super(decorator);
            // Both overlays are looked up inside the decorator's content view, whereas
            // DisabledEpisodeViewHolder searches the decorator itself.
            this.durationGradient = decorator.getContent().findViewById(R.id.durationGradient);
            this.progressGradient = decorator.getContent().findViewById(R.id.progressGradient);
        }

        @Override
        public void bind(Offer2.Episode2 item) {
            super.bind(item);
            // The background is reassigned on every bind, so a reused holder shows whatever
            // drawable GradientUtilsKt returns at that moment.
            this.durationGradient.setBackground(GradientUtilsKt.getSnippetDurationDrawable());
        }

        @Override
        public void setWatchedVisible(boolean watched) {
            // Watched: show the gradient and set its background; the early return skips the hide
            // below.
            if (watched) {
                View progressGradient = this.progressGradient;
                UiUtilsKt.setVisible(progressGradient, true);
                this.progressGradient.setBackground(GradientUtilsKt.getSnippetProgressDrawable());
                return;
            }
            View progressGradient = this.progressGradient;
            // Not watched: only visibility changes, and any background set earlier stays on the
            // hidden view.
            UiUtilsKt.setVisible(progressGradient, false);
        }
    }

    public EpisodeEnabledPresenter(Function1<? super Context, ? extends D> decorate, Function3<? super Offer2.Episode2, ? super View, ? super Boolean, Unit> onItemFocus, Function1<? super Offer2.Episode2, Unit> onItemClick) {
        // All three callbacks, including onItemClick, go to the base presenter;
        // DisabledEpisodePresenter passes null in that place.
        super(decorate, onItemFocus, onItemClick);
    }

    @Override
    public LifecycleItemViewHolder<Offer2.Episode2> createViewHolder(D decoratorView) {
        return new EpisodeEnabledViewHolder<>(decoratorView);
    }
}
