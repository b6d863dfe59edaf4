/*
 * Presents PersonFilm items as poster snippets and lets the caller hear about each bind through
 * onItemBound. bind copies the presenter's callback into the holder, then delegates to
 * PosterSnippetPresenter.bind. The holder's bindItem runs the base binding and afterwards calls
 * the callback with the item and its root view. Focus, click, price formatting and the premiere
 * flag go straight to the base class.
 */
package app.hd.contentcard;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import content.filmography.PersonFilm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.PriceDetails;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder;
import ru.syreno.tv.hd.presentation.base.presenter.PosterSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.zeasn.tv.R;

public final class PersonFilmContentPresenter<D extends BaseHdSnippetDecorator> extends PosterSnippetPresenter {
    /**
     * May be null; a holder given null simply skips the bound notification.
     */
    public final Function2<PersonFilm, View, Unit> onItemBound;
    @LayoutRes
    public final int layoutRes;

    public PersonFilmContentPresenter(final Function1<? super Context, ? extends D> decorate, final Function2<? super PersonFilm, ? super View, Unit> onItemBound, final Function3<? super PersonFilm, ? super View, ? super Boolean, Unit> onItemFocus, final Function1<? super PersonFilm, Unit> onItemClick, final Function1<? super PriceDetails, String> priceFormatter, final boolean showPriceForPremiers) {
        super(decorate, onItemFocus, onItemClick, priceFormatter, showPriceForPremiers);
        Intrinsics.checkNotNullParameter((Object) decorate, "decorate");
        // Only decorate and priceFormatter are null-checked in this constructor.
        Intrinsics.checkNotNullParameter((Object) priceFormatter, "priceFormatter");
        this.onItemBound = (Function2<PersonFilm, View, Unit>) onItemBound;
        this.layoutRes = R.layout.hd_snippet_person_film_content;
    }

    @Override
    public boolean matches(final Object o) {
        Intrinsics.checkNotNullParameter(o, "item");
        return o instanceof PersonFilm;
    }

    @Override
    public void bind(final LifecycleItemViewHolder lifecycleItemViewHolder, final Object o) {
        final LifecycleItemViewHolder holder = lifecycleItemViewHolder;
        final PersonFilm item = (PersonFilm) o;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Holders of another class are still bound by the base presenter, just without the
        // callback.
        final PersonFilmContentHolder<?> h = (holder instanceof PersonFilmContentHolder) ? ((PersonFilmContentHolder<?>) holder) : null;
        if (h != null) {
            // Set before super.bind so any bindItem run during that call already sees it. Because
            // it is reassigned on every bind, a recycled holder picks up this presenter's
            // callback.
            h.onItemBound = this.onItemBound;
        }
        super.bind(holder, item);
    }

    @Override
    public HdSnippetPresenter.HdSnippetViewHolder createViewHolder(final BaseHdSnippetDecorator decoratorView) {
        Intrinsics.checkNotNullParameter(decoratorView, "decoratorView");
        return new PersonFilmContentHolder<BaseHdSnippetDecorator>(decoratorView);
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    public static final class PersonFilmContentHolder<D extends BaseHdSnippetDecorator> extends PosterSnippetPresenter.PosterSnippetViewHolder {
        public Function2<? super PersonFilm, ? super View, Unit> onItemBound;

        public PersonFilmContentHolder(final BaseHdSnippetDecorator decorator) {
            super(decorator);
        }

        @Override
        public void bindItem(final Object o) {
            final PersonFilm item = (PersonFilm) o;
            Intrinsics.checkNotNullParameter(item, "item");
            super.bindItem(item);
            // Read into a local once, so the null check and the invoke use the same value.
            final Function2<? super PersonFilm, ? super View, Unit> onItemBound = this.onItemBound;
            if (onItemBound != null) {
                final View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // itemView is the holder's root view, so the callback receives the whole snippet.
                onItemBound.invoke(item, itemView);
            }
        }

        @Override
        public String fallbackTitle(final Object o) {
            // The fallback title is taken from the film's horizontal poster URL.
            return ((PersonFilm) o).getHorizontalPosterUrl();
        }
    }
}
