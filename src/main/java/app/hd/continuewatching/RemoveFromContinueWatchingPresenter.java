/*
 * Presents unseen films as poster snippets with a title text and a fade view. The decorator
 * factory and the focus and click callbacks go to the base presenter. This class adds item
 * matching, its layout resource, and a holder that sets the title, shows the fade only while
 * focused and picks the poster URL.
 */
package app.hd.continuewatching;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import app.model2.UnseenFilm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdPosterSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class RemoveFromContinueWatchingPresenter<D extends BaseHdSnippetDecorator> extends BaseHdPosterSnippetPresenter<UnseenFilm, D> {

    @LayoutRes
    public final int layoutRes = R.layout.hd_snippet_remove_from_continue_watching_content;

    public RemoveFromContinueWatchingPresenter(
        Function1<? super Context, ? extends D> decorate,
        Function3<? super UnseenFilm, ? super View, ? super Boolean, Unit> onFocus,
        Function1<? super UnseenFilm, Unit> onClick) {

        super(decorate, onFocus, onClick);
    }

    @Override
    public boolean matches(final Object item) {
        // Only UnseenFilm items are claimed, and the holder's casts rely on this check.
        return item instanceof UnseenFilm;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public HdSnippetPresenter.ViewHolder createViewHolder(final BaseHdSnippetDecorator decoratorView) {
        return new ContentViewHolder<>(decoratorView);
    }

    public static final class ContentViewHolder<D extends BaseHdSnippetDecorator> extends BaseHdPosterSnippetPresenter.ViewHolder {

        public final TextView titleView;

        public final View fadeView;

        /**
         * The title and fade views are looked up once here, by id in the decorator view, and
         * reused on every bind.
         */
        public ContentViewHolder(BaseHdSnippetDecorator decoratorView) {
            super(decoratorView);

            titleView = decoratorView.findViewById(R.id.titleText);
            fadeView = decoratorView.findViewById(R.id.fade);
        }

        @Override
        public void bindItem(final Object itemRaw) {
            final UnseenFilm item = (UnseenFilm) itemRaw;
            super.bindItem(item);
            String titleText;
            // Movies show their own title. For other items the series title is used, falling back
            // to the item title when the series title is null, so such an item still shows a name.
            if (item.getMovie()) {
                titleText = item.getTitle();
            } else {
                titleText = item.getSeriesTitle();
                if (titleText == null) {
                    titleText = item.getTitle();
                }
            }
            titleView.setText(titleText);
        }

        @Override
        public void onFocusChanged(boolean hasFocus) {
            // The fade is shown while focused and hidden otherwise, driven by focus alone with no
            // item state.
            UiUtilsKt.setVisibleOrInvisible(fadeView, hasFocus);
        }

        @Override
        public String getPosterUrl(Object item) {
            UnseenFilm film = (UnseenFilm) item;
            String posterUrl = film.getHorizontalPosterUrl();
            // The horizontal poster is preferred. The cover is used only when that value
            // is null; an empty string is returned as it is.
            return posterUrl == null ? film.getCoverUrl() : posterUrl;
        }
    }
}
