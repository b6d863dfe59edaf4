/*
 * Presents sport team items in the team snippet layout, showing each team's cover image as its
 * poster. It accepts every Team without any further type filter. The view holder supplies the
 * cover URL and a square large size. The small size is left to
 * BaseHdPosterSnippetPresenter.ViewHolder.
 */
package sport.snippet;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdPosterSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.zeasn.tv.R;

public final class SportTeamPresenter<D extends BaseHdSnippetDecorator>
extends BaseHdPosterSnippetPresenter<SportItem.Team, D> {

	/**
	 * This layout id is what getLayoutRes returns to the base presenter.
	 */
	public final int layoutRes = R.layout.snippet_sport_team_content;

	public SportTeamPresenter(
			Function1<? super Context, ? extends D> decorate,
			Function3<? super SportItem.Team, ? super View, ? super Boolean, Unit> onFocused,
			Function1<? super SportItem.Team, Unit> onClick
	) {
		super(decorate, onFocused, onClick);
	}

	@Override
	public boolean matches(Object item) {
		// Every Team matches. The cast in getPosterUrl relies on this check.
		return item instanceof SportItem.Team;
	}

	@Override
	public HdSnippetPresenter.ViewHolder createViewHolder(BaseHdSnippetDecorator decoratorView) {
		return new TeamViewHolder<>(decoratorView);
	}

	@Override
	public int getLayoutRes() {
		return layoutRes;
	}

	public static final class TeamViewHolder<D extends BaseHdSnippetDecorator>
	extends BaseHdPosterSnippetPresenter.ViewHolder {

		public TeamViewHolder(BaseHdSnippetDecorator decorator) {
			super(decorator);
		}

		@Override
		public String getPosterUrl(Object item) {
			SportItem.Team team = (SportItem.Team) item;
			// Teams use their cover URL rather than a vertical poster.
			return team.getCoverUrl();
		}

		@Override
		public String getLargePosterSize() {
			// This is a square size, equal in width and height. It is the only size this holder
			// overrides.
			return "247x247";
		}

	}

}
