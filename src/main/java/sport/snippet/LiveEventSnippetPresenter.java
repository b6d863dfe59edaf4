/*
 * Shows a live sport event snippet with the two team scores and the current stage, over the shared
 * poster, name and comment. The presenter matches only LiveEvent items, and the holder's bind adds
 * the score and stage fields after the base bind.
 */
package sport.snippet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import app.functions.Function1;
import app.functions.Function3;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.presentation.sport.SportUtilsKt;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class LiveEventSnippetPresenter<D extends BaseHdSnippetDecorator> extends BaseSportPosterPresenter<SportItem.Event.LiveEvent, D> {
    @LayoutRes
    public final int layoutRes = R.layout.snippet_sport_live_content;

    public LiveEventSnippetPresenter(
        @NotNull Function1<? super Context, ? extends D> decorate,
        @Nullable Function3<? super SportItem.Event.LiveEvent, ? super View, ? super Boolean, Unit> onFocus,
        @Nullable Function1<? super SportItem.Event.LiveEvent, Unit> onClick
    ) {
        super(decorate, onFocus, onClick);
    }

    @Override
    public boolean matches(@NotNull Object item) {
        return item instanceof SportItem.Event.LiveEvent;
    }

    @NotNull
    @Override
    public HdSnippetPresenter.ViewHolder createViewHolder(@NotNull BaseHdSnippetDecorator decoratorView) {
        return new LiveEventViewHolder<>(decoratorView);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    public static final class LiveEventViewHolder<D extends BaseHdSnippetDecorator> extends SportPosterViewHolder<SportItem.Event.LiveEvent, D> {
        public final TextView team0Score;
        public final TextView team1Score;
        public final TextView teamScoresDelimiter;
        public final TextView liveStage;

        public LiveEventViewHolder(@NotNull D view) {
            super(view);
            // The four live views are looked up once here and reused on each bind.
            this.team0Score = view.findViewById(R.id.team0Score);
            this.team1Score = view.findViewById(R.id.team1Score);
            this.teamScoresDelimiter = view.findViewById(R.id.teamScoresDelimiter);
            this.liveStage = view.findViewById(R.id.liveStage);
        }

        @Override
        public void bind(@NotNull SportItem.Event.LiveEvent item) {
            super.bind(item);
            // Scores are fetched by team index, 0 and 1, as strings that may be null.
            String team0ScoreText = SportUtilsKt.getEventTeamScore(item, 0);
            String team1ScoreText = SportUtilsKt.getEventTeamScore(item, 1);
            // The identity lambda passes the score string through unchanged.
            UiUtilsKt.setTextOrHide(team0Score, team0ScoreText, text -> text);
            UiUtilsKt.setTextOrHide(team1Score, team1ScoreText, text -> text);
            // The delimiter is visible only when both scores are present. With team 0 at "2" and
            // team 1 null it gets false, and it goes through setVisibleOrInvisible rather than
            // setTextOrHide.
            UiUtilsKt.setVisibleOrInvisible(teamScoresDelimiter, team0ScoreText != null && team1ScoreText != null);
            SportItem.Event.LiveMeta liveMeta = item.getLiveMeta();
            // An event with no live meta passes a null stage, the same as an event whose meta has
            // no stage.
            UiUtilsKt.setTextOrHide(liveStage, liveMeta == null ? null : liveMeta.getStage(), text -> text);
        }
    }
}
