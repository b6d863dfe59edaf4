/*
 * Snippet presenter for SuggestedFilm items, built on the poster snippet base. matches accepts
 * only SuggestedFilm. createViewHolder wraps the decorator in a FilmViewHolder, and getLayoutId
 * supplies the fixed film content layout.
 */
package app.snippet2;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.PriceDetails;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.PosterSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.zeasn.tv.R;
import suggest.SuggestedFilm;

public final class FilmSnippetPresenter<D extends BaseHdSnippetDecorator> extends PosterSnippetPresenter<SuggestedFilm, D> {
    @LayoutRes
    public final int layoutId = R.layout.hd_snippet_suggested_film_content;

    public static final class FilmViewHolder<D extends BaseHdSnippetDecorator> extends PosterSnippetPresenter.PosterSnippetViewHolder {
        public FilmViewHolder(BaseHdSnippetDecorator baseHdSnippetDecorator) {
            super(baseHdSnippetDecorator);
        }

        @Override
        public String fallbackTitle(Object obj) {
            // Items of any other type throw ClassCastException here.
            SuggestedFilm suggestedFilm2 = (SuggestedFilm) obj;
            // The fallback title is the film's horizontal poster URL, not its name.
            return suggestedFilm2.getHorizontalPosterUrl();
        }
    }

    public FilmSnippetPresenter(Function1<? super Context, ? extends D> function1, Function3<? super SuggestedFilm, ? super View, ? super Boolean, Unit> function3, Function1<? super SuggestedFilm, Unit> function12, Function1<? super PriceDetails, String> function13, boolean z) {
        // Java requires the super call first, so the base constructor receives the arguments
        // before they are null-checked.
        super(function1, function3, function12, function13, z);
        Intrinsics.checkNotNullParameter(function1, "decorate");
        // Only decorate and priceFormatter are checked; the other two callbacks may be null.
        Intrinsics.checkNotNullParameter(function13, "priceFormatter");
    }

    @Override
    public boolean matches(Object obj) {
        // A null item throws instead of returning false.
        Intrinsics.checkNotNullParameter(obj, "item");
        return obj instanceof SuggestedFilm;
    }

    @Override
    public HdSnippetPresenter.HdSnippetViewHolder createViewHolder(BaseHdSnippetDecorator baseHdSnippetDecorator) {
        Intrinsics.checkNotNullParameter(baseHdSnippetDecorator, "decoratorView");
        // Each call creates a new holder around the given decorator.
        return new FilmViewHolder<>(baseHdSnippetDecorator);
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }
}
