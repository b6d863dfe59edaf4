/*
 * Presents only those editorial sport items whose type is VERTICAL_EDITORIAL, using a fixed
 * layout. Its view holder gives the poster loader the item's vertical poster URL and two poster
 * sizes. A host first asks matches and then builds views through createViewHolder. The view
 * holder's cast depends on matches having let through Editorial items only.
 */
package sport.snippet;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.model.sport.SportItemType;
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdPosterSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.zeasn.tv.R;

public final class SportEditorialPresenter<D extends BaseHdSnippetDecorator>
extends BaseHdPosterSnippetPresenter<SportItem.Editorial, D> {

	@LayoutRes
	public final int layoutRes = R.layout.snippet_sport_vertical_editorial_content;

	public SportEditorialPresenter(
			Function1<? super Context, ? extends D> decorate,
			Function3<? super SportItem.Editorial, ? super View, ? super Boolean, Unit> onFocused,
			Function1<? super SportItem.Editorial, Unit> onClick
	) {
		super(decorate, onFocused, onClick);
	}

	@Override
	public boolean matches(Object item) {
		if (item instanceof SportItem.Editorial) {
			// Editorial items of any other type return false, so this presenter does not handle
			// them.
			return ((SportItem.Editorial) item).getType() == SportItemType.VERTICAL_EDITORIAL;
		}

		return false;
	}

	@Override
	public HdSnippetPresenter.ViewHolder createViewHolder(BaseHdSnippetDecorator decoratorView) {
		// The holder adds only the poster URL and sizes. Binding itself is left to the base view
		// holder.
		return new EditorialViewHolder<>(decoratorView);
	}

	@Override
	public int getLayoutRes() {
		return layoutRes;
	}

	public static final class EditorialViewHolder<D extends BaseHdSnippetDecorator>
	extends BaseHdPosterSnippetPresenter.ViewHolder {

		public EditorialViewHolder(BaseHdSnippetDecorator decorator) {
			super(decorator);
		}

		@Override
		public String getPosterUrl(Object item) {
			// This cast only holds for items that passed matches. Any other type would throw a
			// ClassCastException.
			return ((SportItem.Editorial) item).getVerticalPosterUrl();
		}

		@Override
		public String getLargePosterSize() {
			// Both sizes keep the same 2:3 proportion: 502 × 1.5 = 753 and 88 × 1.5 = 132.
			return "502x753";
		}

		@Override
		public String getSmallPosterSize() {
			return "88x132";
		}

	}
}
