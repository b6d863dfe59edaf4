/*
 * Presents Recommendation items as poster snippets and reports each completed bind through
 * onItemBound. bind hands the callback to the holder before delegating to
 * PosterSnippetPresenter.bind. The holder's bindItem invokes it with the item and its root view
 * after the base binding, and unbind clears it again once the base unbind is done. Focus, click,
 * price formatting and the premiere flag pass straight to the base class.
 */
package app.hd.contentcard;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import app.model2.Recommendation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.PriceDetails;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder;
import ru.syreno.tv.hd.presentation.base.presenter.PosterSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.zeasn.tv.R;

public final class RecommendationPresenter<D extends BaseHdSnippetDecorator> extends PosterSnippetPresenter {
    /**
     * Can be null, in which case holders bind without the extra notification.
     */
    public final Function2<Recommendation, View, Unit> onItemBound;
    @LayoutRes
    public final int layoutRes;

    public RecommendationPresenter(final Function1<? super Context, ? extends D> decorate, final Function2<? super Recommendation, ? super View, Unit> onItemBound, final Function3<? super Recommendation, ? super View, ? super Boolean, Unit> onItemFocus, final Function1<? super Recommendation, Unit> onItemClick, final Function1<? super PriceDetails, String> priceFormatter, final boolean showPriceForPremiers) {
        super(decorate, onItemFocus, onItemClick, priceFormatter, showPriceForPremiers);
        Intrinsics.checkNotNullParameter((Object) decorate, "decorate");
        // Only decorate and priceFormatter are null-checked in this constructor.
        Intrinsics.checkNotNullParameter((Object) priceFormatter, "priceFormatter");
        this.onItemBound = (Function2<Recommendation, View, Unit>) onItemBound;
        this.layoutRes = R.layout.hd_snippet_recommendation_content;
    }

    @Override
    public void unbind(final LifecycleItemViewHolder lifecycleItemViewHolder) {
        final LifecycleItemViewHolder holder = lifecycleItemViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The base unbind runs before the callback is cleared, so the holder still has it during
        // that call.
        super.unbind(holder);
        final RecommendationHolder<?> h = (holder instanceof RecommendationHolder) ? ((RecommendationHolder<?>) holder) : null;
        if (h != null) {
            // Once cleared, a detached holder no longer refers to this presenter's callback, and
            // bindItem skips the notification until the next bind sets it again.
            h.onItemBound = null;
        }
    }

    @Override
    public boolean matches(final Object o) {
        Intrinsics.checkNotNullParameter(o, "item");
        return o instanceof Recommendation;
    }

    @Override
    public void bind(final LifecycleItemViewHolder lifecycleItemViewHolder, final Object o) {
        final LifecycleItemViewHolder holder = lifecycleItemViewHolder;
        final Recommendation item = (Recommendation) o;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // A holder of another class is bound by the base presenter without the callback.
        final RecommendationHolder<?> h = (holder instanceof RecommendationHolder) ? ((RecommendationHolder<?>) holder) : null;
        if (h != null) {
            // Assigned before super.bind so any bindItem run during that call sees it; together
            // with unbind, this keeps the callback set only between bind and unbind.
            h.onItemBound = this.onItemBound;
        }
        super.bind(holder, item);
    }

    @Override
    public HdSnippetPresenter.HdSnippetViewHolder createViewHolder(final BaseHdSnippetDecorator decoratorView) {
        Intrinsics.checkNotNullParameter(decoratorView, "decoratorView");
        return new RecommendationHolder<BaseHdSnippetDecorator>(decoratorView);
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    public static final class RecommendationHolder<D extends BaseHdSnippetDecorator> extends PosterSnippetPresenter.PosterSnippetViewHolder {
        public Function2<? super Recommendation, ? super View, Unit> onItemBound;

        public RecommendationHolder(final BaseHdSnippetDecorator decorator) {
            super(decorator);
        }

        @Override
        public void bindItem(final Object o) {
            final Recommendation item = (Recommendation) o;
            Intrinsics.checkNotNullParameter(item, "item");
            super.bindItem(item);
            // Copied to a local so the null check and the invoke read one value.
            final Function2<? super Recommendation, ? super View, Unit> onItemBound = this.onItemBound;
            if (onItemBound != null) {
                final View itemView = this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                onItemBound.invoke(item, itemView);
            }
        }

        @Override
        public String fallbackTitle(final Object o) {
            // The fallback title is the recommendation's horizontal poster URL.
            return ((Recommendation) o).getHorizontalPosterUrl();
        }
    }
}
