/*
 * Shows competitions as poster snippets with a cover image. Unlike the event presenters, it
 * extends BaseHdPosterSnippetPresenter directly, so its holder binds no name, comment or play icon
 * and only overrides where the poster comes from and its size.
 */
package sport.snippet;

import android.content.Context;
import android.view.View;

import app.functions.Function1;
import app.functions.Function3;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdPosterSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.zeasn.tv.R;

public final class CompetitionSnippetPresenter<D extends BaseHdSnippetDecorator> extends BaseHdPosterSnippetPresenter<SportItem.Competition, D> {
    public final int layoutRes = R.layout.snippet_sport_competition_content;

    public CompetitionSnippetPresenter(
        @NotNull Function1<? super Context, ? extends D> decorate,
        @Nullable Function3<? super SportItem.Competition, ? super View, ? super Boolean, Unit> onFocus,
        @Nullable Function1<? super SportItem.Competition, Unit> onClick
    ) {
        super(decorate, onFocus, onClick);
    }

    @Override
    public boolean matches(@NotNull Object item) {
        // This presenter handles only Competition items.
        return item instanceof SportItem.Competition;
    }

    @NotNull
    @Override
    public HdSnippetPresenter.ViewHolder createViewHolder(@NotNull BaseHdSnippetDecorator decoratorView) {
        return new CompetitionViewHolder<>(decoratorView);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    public static final class CompetitionViewHolder<D extends BaseHdSnippetDecorator> extends ViewHolder {
        public CompetitionViewHolder(@NotNull BaseHdSnippetDecorator view) {
            super(view);
        }

        @Override
        public String getPosterUrl(@NotNull Object item) {
            // The cover URL is used as the poster instead of the horizontal poster URL of sport
            // content; the item must be a Competition or the cast throws.
            return ((SportItem.Competition) item).getCoverUrl();
        }

        @Override
        public String getLargePosterSize() {
            // Square size, against 502x282 for sport event posters.
            return "502x502";
        }
    }
}
