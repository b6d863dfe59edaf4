/*
 * An abstract presenter for Offer2.Episode2 items. Its holder looks up the title, description and
 * disclaimer views when it is built. On bind it loads the poster through the superclass with the
 * episode's imageUrl, then sets the title and the disclaimer.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.content.Offer2;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

/**
 * Matching is fixed here to Offer2.Episode2, and the layout and view holder are left to subclasses.
 */
public abstract class HdEpisodeSnippetPresenter<D extends BaseHdSnippetDecorator> extends BaseHdPosterSnippetPresenter<Offer2.Episode2, D> {

    public HdEpisodeSnippetPresenter(
            @NonNull kotlin.jvm.functions.Function1<? super Context, ? extends D> decorate,
            @Nullable kotlin.jvm.functions.Function3<? super Offer2.Episode2, ? super View, ? super Boolean, kotlin.Unit> onItemFocus,
            @Nullable kotlin.jvm.functions.Function1<? super Offer2.Episode2, kotlin.Unit> onItemClick
    ) {
        super(decorate, onItemFocus, onItemClick);
    }

    @Override
    public boolean matches(@NonNull Object item) {
        return item instanceof Offer2.Episode2;
    }

    /**
     * Base ViewHolder implementation for hd episode snippets.
     * Binds common episode data: poster, title and disclaimer.
     *
     * @param <D> - decorator view type
     */
    public static abstract class EpisodeSnippetViewHolder<D extends BaseHdSnippetDecorator>
            extends BaseHdPosterSnippetPresenter.ViewHolder<Offer2.Episode2, D> {

        public final TextView titleView;

        public final TextView descriptionView;

        public final TextView disclaimerView;

        public EpisodeSnippetViewHolder(@NonNull D decoratorView) {
            super(decoratorView);

            View findViewById = decoratorView.findViewById(R.id.episodeTitle);
            // The layout must contain episodeTitle; if it is missing, this throws while the holder
            // is being built.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "decoratorView.findViewById(R.id.episodeTitle)");
            this.titleView = (TextView) findViewById;

            // The same rule holds for episodeDescription, although bindEpisode never writes to
            // this view.
            View findViewById2 = decoratorView.findViewById(R.id.episodeDescription);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById2, "decoratorView.findViewBy\u2026(R.id.episodeDescription)");
            this.descriptionView = (TextView) findViewById2;

            // The disclaimer view is not checked here, so a layout without one fails only later,
            // at the check in bindEpisode.
            this.disclaimerView = (TextView) decoratorView.findViewById(R.id.episodeDisclaimer);
        }

        @CallSuper
        public void bindEpisode(@NonNull Offer2.Episode2 item) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            // super.bind goes to the parent holder's bind and not to the override below, so bind
            // and bindEpisode do not call each other in a loop.
            super.bind(item);
            this.titleView.setText(item.title);
            TextView disclaimer = this.disclaimerView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(disclaimer, "disclaimer");
            // The disclaimer goes through an identity mapper; the choice of showing or hiding the
            // view is left to setTextOrHide.
            UiUtilsKt.setTextOrHide(disclaimer,  item.disclaimer, text -> text);
        }

        @Override
        public void bind(Offer2.Episode2 obj) {
            // Routes the bind to bindEpisode; matches() keeps other items out.
            bindEpisode(obj);
        }

        @Override
        public String getPosterUrl(Offer2.Episode2 episode) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(episode, "<this>");
            // The poster comes straight from the episode's imageUrl field, with no size spec
            // applied here.
            return episode.imageUrl;
        }

        @Nullable
        @Override
        public String getLargePosterSize() {
            // This fixed size string is used as the large poster size for every episode.
            return "560x315";
        }
    }
}
