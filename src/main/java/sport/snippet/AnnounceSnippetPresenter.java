/*
 * Renders announced sport events as poster snippets. matches picks Announce items,
 * createViewHolder builds the holder over the decorator view, and the holder's bind fills in the
 * date and time on top of the poster, name and comment that BaseSportPosterPresenter handles.
 */
package sport.snippet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import app.functions.Function1;
import app.functions.Function3;

import kotlin.Lazy;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.presentation.sport.SportUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class AnnounceSnippetPresenter<D extends BaseHdSnippetDecorator> extends BaseSportPosterPresenter<SportItem.Event.Announce, D> {
    /**
     * The layout inflated inside the decorator for each announce snippet, returned by
     * getLayoutRes.
     */
    @LayoutRes
    public final int layoutRes = R.layout.snippet_sport_announce_content;

    public AnnounceSnippetPresenter(
        @NotNull Function1<? super Context, ? extends D> decorate,
        @Nullable Function3<? super SportItem.Event.Announce, ? super View, ? super Boolean, Unit> onFocus,
        @Nullable Function1<? super SportItem.Event.Announce, Unit> onClick
    ) {
        super(decorate, onFocus, onClick);
    }

    @Override
    public boolean matches(@NotNull Object item) {
        // Only Announce events pass this check, so other sport items fall through to the
        // presenters that match them.
        return item instanceof SportItem.Event.Announce;
    }

    @NotNull
    @Override
    public HdSnippetPresenter.ViewHolder createViewHolder(@NotNull BaseHdSnippetDecorator decoratorView) {
        return new AnnounceViewHolder<>(decoratorView);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    public static final class AnnounceViewHolder<D extends BaseHdSnippetDecorator> extends SportPosterViewHolder<SportItem.Event.Announce, D> {
        public final TextView dateText;
        public final TextView timeText;

        public AnnounceViewHolder(@NotNull D view) {
            super(view);
            // Both views are looked up once here and reused on every bind.
            this.dateText = view.findViewById(R.id.announceDate);
            this.timeText = view.findViewById(R.id.announceTime);
        }

        @Override
        public void bind(@NotNull SportItem.Event.Announce item) {
            // The base bind runs first, so poster, name and comment are set before the announce
            // fields; the date and the time both come from the one item date and are formatted
            // separately.
            super.bind(item);
            dateText.setText(SportUtilsKt.formatDate(item.getDate()));
            timeText.setText(SportUtilsKt.formatTime(item.getDate()));
        }
    }
}
