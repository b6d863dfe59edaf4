/*
 * Presents entries of a person's filmography as HD content snippets. The base presenter gets the
 * decorator factory and the focus and click callbacks. matches() picks out PersonFilm items, and
 * createViewHolder() wraps each decorator view in a holder whose title slot reads the film's
 * title. getLayoutId() supplies a fixed person-film layout.
 */
package person.film;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import content.filmography.PersonFilm;

import ru.syreno.data.model.PriceDetails;
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdContentSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.zeasn.tv.R;

public final class PersonFilmSnippetPresenter<D extends BaseHdSnippetDecorator> extends BaseHdContentSnippetPresenter<PersonFilm, D> {
    @LayoutRes
    public final int layoutId;

    public PersonFilmSnippetPresenter(final Function1<? super Context, ? extends D> decorate,
                                      final Function3<? super PersonFilm, ? super View, ? super Boolean, Unit> focusAction,
                                      final Function1<? super PersonFilm, Unit> clickAction,
                                      final Function1<? super PriceDetails, String> priceFormatter,
                                      final boolean showPrice) {
        super(decorate, focusAction, clickAction);
        // The layout is the same for every instance, whatever arguments are passed.
        layoutId = R.layout.hd_snippet_person_film_content;
    }

    /**
     * Returns false for null and for any item that is not a PersonFilm, which the unchecked cast
     * in getTitle depends on.
     */
    @Override
    public boolean matches(final Object item) {
        return item instanceof PersonFilm;
    }
    /**
     * Each call makes a new holder around the given decorator view.
     */
    @Override
    public HdSnippetPresenter.ViewHolder createViewHolder(final BaseHdSnippetDecorator decoratorView) {
        return new PersonFilmViewHolder<>(decoratorView);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }


    public static final class PersonFilmViewHolder<D extends BaseHdSnippetDecorator> extends BaseHdContentSnippetPresenter.ViewHolder {


        public PersonFilmViewHolder(final BaseHdSnippetDecorator view) {
            super(view);
        }


        /**
         * The cast has no check and relies on matches() having accepted only PersonFilm items. The
         * title slot gets the film's title.
         */
        public String getTitle(final Object item) {
            return ((PersonFilm) item).getTitle();
        }

    }

}
