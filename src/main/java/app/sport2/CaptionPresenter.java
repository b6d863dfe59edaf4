/*
 * Presenter for caption rows in composite adapters such as SportPresenterAdapter. It claims any
 * SportCaptionItem and inflates the caption layout into a CaptionViewHolder that caches its header
 * TextView. On bind, the holder passes the item's text to setTextOrHide. The layout resource id
 * doubles as the view type, and isSelectable returning true makes SportPresenterAdapter treat
 * caption positions as focusable.
 */
package app.sport2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder;
import ru.syreno.tv.hd.presentation.base.presenter.Presenter;
import ru.syreno.tv.hd.presentation.base.presenter.Selectable;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class CaptionPresenter implements Presenter<SportCaptionItem>, Selectable {
    @Override
    public void unbindViewHolder(LifecycleItemViewHolder<SportCaptionItem> holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Unbinding is left entirely to the holder's own unbind.
        holder.unbind();
    }

    @Override
    public LifecycleItemViewHolder<SportCaptionItem> createViewHolder(ViewGroup parent) {
        View view = UiUtilsKt.inflateLayout(parent, R.layout.layout_sport_items_caption, false);
        return new CaptionViewHolder(view);
    }

    @Override
    public boolean matches(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Matching is by type alone, so every SportCaptionItem goes to this presenter whatever its
        // text.
        return item instanceof SportCaptionItem;
    }

    @Override
    public void bindViewHolder(LifecycleItemViewHolder<SportCaptionItem> holder, SportCaptionItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.bind(item);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int getViewType() {
        // Returning the layout id keeps this view type apart from presenters that use other
        // layouts.
        return R.layout.layout_sport_items_caption;
    }

    public static final class CaptionViewHolder extends LifecycleItemViewHolder<SportCaptionItem> {
        public final TextView header;

        public CaptionViewHolder(View view) {
            super(view);
            // The lookup runs once per holder; a layout without R.id.header makes the not-null
            // check below throw.
            View findViewById = this.itemView.findViewById(R.id.header);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.header)");
            this.header = (TextView) findViewById;
        }

        @Override // ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder
        public void bind(SportCaptionItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // The base bind runs first, and only then is the header text set.
            super.bind(item);
            // The mapper returns its input unchanged, so item.text reaches setTextOrHide as is.
            UiUtilsKt.setTextOrHide(header, item.text, text -> text);
        }
    }
}
