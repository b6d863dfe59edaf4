/*
 * Presents editorial sport items as poster snippets with a duration line. matches accepts only
 * SportItem.Editorial instances whose type is EDITORIAL, so an Editorial of any other type is
 * rejected here. createViewHolder wraps the decorator view in a ViewHolder. Both ViewHolder bind
 * entry points run the base poster binding first and then set the duration text.
 */
package ru.syreno.tv.presentation.sport.view.snippet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.model.sport.SportItemType;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

import sport.snippet.BaseSportPosterPresenter;

public final class SportEditorialSnippetPresenter<D extends BaseHdSnippetDecorator> extends BaseSportPosterPresenter<SportItem.Editorial, D> {
    @LayoutRes
    public final int layoutRes = R.layout.snippet_sport_editorial_content;

    public SportEditorialSnippetPresenter(Function1<? super Context, ? extends D> decorate, Function3<? super SportItem.Editorial, ? super View, ? super Boolean, Unit> onFocusChange, Function1<? super SportItem.Editorial, Unit> onClick) {
        super(decorate, onFocusChange, onClick);
    }

    @Override
    public boolean matches(Object item) {
        return (item instanceof SportItem.Editorial) && ((SportItem.Editorial) item).getType() == SportItemType.EDITORIAL;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public LifecycleItemViewHolder createViewHolder(D decoratorView) {
        return new ViewHolder<>(decoratorView);
    }

    /**
     * Looks up the duration TextView once at construction, so binding does not search the view
     * tree each time.
     */
    public static final class ViewHolder<D extends BaseHdSnippetDecorator> extends BaseSportPosterPresenter.SportPosterViewHolder {
        public final TextView durationView;

        public ViewHolder(D decorator) {
            super(decorator);
            // Null when the inflated layout has no R.id.duration view; both binds then skip the
            // duration text.
            this.durationView = (TextView) decorator.findViewById(R.id.duration);
        }

        @Override
        public void bind(SportItem.SportContent sportContent) {
            // The cast throws ClassCastException for any SportContent other than an Editorial.
            SportItem.Editorial editorial = (SportItem.Editorial) sportContent;
            super.bind(editorial);
            TextView textView = this.durationView;
            if (textView != null) {
                // The text comes from an EditorialDurationFormatter built for this item and
                // applied through UiUtilsKt.setTextWithContext.
                UiUtilsKt.setTextWithContext(textView, new EditorialDurationFormatter(editorial));
            }
        }

        /**
         * Untyped entry point that does the same work as bind, with the same cast rule for the
         * item.
         */
        @Override
        public void bindItem(Object item) {
            SportItem.Editorial editorial = (SportItem.Editorial) item;
            super.bind(editorial);
            TextView textView = this.durationView;
            if (textView != null) {
                UiUtilsKt.setTextWithContext(textView, new EditorialDurationFormatter(editorial));
            }
        }
    }
}
