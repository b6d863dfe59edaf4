/*
 * Presents every playable sport event in the record snippet layout. Poster handling comes entirely
 * from BaseSportPosterPresenter and its view holder. This class contributes only the type check,
 * the layout id and the view holder factory.
 */
package sport.snippet;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.zeasn.tv.R;

public final class SportRecordPresenter<D extends BaseHdSnippetDecorator>
extends BaseSportPosterPresenter<SportItem.Event.PlayableEvent, D> {

	@LayoutRes
	public final int layoutRes = R.layout.snippet_sport_record_content;

	public SportRecordPresenter(
			Function1<? super Context,? extends D> decorate,
			Function3<? super SportItem.Event.PlayableEvent,? super View,? super Boolean, Unit> onFocused,
			Function1<? super SportItem.Event.PlayableEvent, Unit> onClick
	) {
		super(decorate, onFocused, onClick);
	}

	@Override
	public boolean matches(Object item) {
		// Unlike the editorial presenter, this check does not filter on an item type field. Any
		// PlayableEvent is accepted.
		return item instanceof SportItem.Event.PlayableEvent;
	}

	@Override
	public HdSnippetPresenter.ViewHolder createViewHolder(BaseHdSnippetDecorator decoratorView) {
		// The decorator passed here becomes the holder's D.
		return new RecordViewHolder<>(decoratorView);
	}

	@Override
	public int getLayoutRes() {
		return layoutRes;
	}

	/**
	 * This holder adds no behaviour of its own, so URL and size handling all come from
	 * SportPosterViewHolder.
	 */
	public static final class RecordViewHolder<D extends BaseHdSnippetDecorator>
	extends BaseSportPosterPresenter.SportPosterViewHolder<SportItem.Event.PlayableEvent, D> {

		public RecordViewHolder(D decorator) {
			super(decorator);
		}

	}

}
