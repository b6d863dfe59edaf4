/*
 * Presents PromoItemBase items in a fixed selection-item layout, with the label handled by
 * HdBaseSnippetPresenter. The holder builds the poster URL: it takes getPosterUrl, adds a 420x240
 * size spec, maps the result through ChannelListMapper, and loads it with Glide. When the image is
 * ready, the holder sets the drawable itself and then calls onPosterLoaded.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.featureflags.NotificationToggle;
import app.android.res.GlideImageLoader;
import app.content2.ContentUtils;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.zeasn.tv.R;
import app.original.selection.PromoItemBase;
import text2.ChannelListMapper;

public final class HdSelectionItemSnippetPresenter<D extends BaseHdSnippetDecorator> extends HdBaseSnippetPresenter<PromoItemBase, D> {

    @LayoutRes
    public final int contentLayoutId;

    public HdSelectionItemSnippetPresenter(
            final kotlin.jvm.functions.Function1<? super Context, ? extends D> decorate,
            final kotlin.jvm.functions.Function3<? super PromoItemBase, ? super View, ? super Boolean, kotlin.Unit> onItemFocus,
            final kotlin.jvm.functions.Function1<? super PromoItemBase, kotlin.Unit> onItemClick,
            final kotlin.jvm.functions.Function1<? super PriceDetails, String> priceFormatter,
            final boolean top250Rating,
            @Nullable
            final NotificationToggle notificationToggle
    ) {
        super(decorate, onItemFocus, onItemClick, priceFormatter, top250Rating, notificationToggle);
        // The layout is the same whatever arguments are passed; none of them selects another one.
        contentLayoutId = R.layout.hd_snippet_selection_item_content;
    }

    public HdSelectionItemSnippetPresenter(
            final kotlin.jvm.functions.Function1<? super Context, ? extends D> decorate,
            final kotlin.jvm.functions.Function3<? super PromoItemBase, ? super View, ? super Boolean, kotlin.Unit> onItemFocus,
            final kotlin.jvm.functions.Function1<? super PromoItemBase, kotlin.Unit> onItemClick,
            final kotlin.jvm.functions.Function1<? super PriceDetails, String> priceFormatter,
            final boolean top250Rating
    ) {
        // Passing a null toggle means notifications are never enabled, so HdBaseSnippetPresenter's
        // bind never shows the favorite mark for these items.
        this(decorate, onItemFocus, onItemClick, priceFormatter, top250Rating, null);
    }

    public HdSelectionItemSnippetPresenter(kotlin.jvm.functions.Function1 decorate, kotlin.jvm.functions.Function3 onItemFocus, kotlin.jvm.functions.Function1 onItemClick,
            kotlin.jvm.functions.Function1 priceFormatter, boolean top250Rating, NotificationToggle notificationToggle, int defaultArgsMask) {
        // The mask is not read; this behaves like the six-argument constructor.
        super(decorate, onItemFocus, onItemClick, priceFormatter, top250Rating, notificationToggle);
        contentLayoutId = R.layout.hd_snippet_selection_item_content;
    }

    @Override
    public boolean matches(@NonNull Object item) {
        return item instanceof PromoItemBase;
    }

    @Override
    public HdSnippetPresenter.HdSnippetViewHolder createViewHolder(@NonNull BaseHdSnippetDecorator decoratorView) {
        // Raw types are used here, so the holder's item type is not checked at compile time.
        return new ViewHolder<>(decoratorView);
    }

    @Override
    public int getLayoutId() {
        return contentLayoutId;
    }

    public static final class ViewHolder<D extends BaseHdSnippetDecorator> extends HdBaseSnippetPresenter.HdPosterViewHolder {

        public ViewHolder(@NonNull BaseHdSnippetDecorator decoratorView) {
            super(decoratorView);
        }

        @Override
        public void loadPoster(@NonNull ImageView imageView, @NonNull Object item) {
            // The cast relies on matches() having let through only PromoItemBase items; any other
            // item throws a ClassCastException.
            PromoItemBase promoItem = (PromoItemBase) item;
            String url = getPosterUrl(promoItem);
            String sizedUrl;
            String posterUrl;
            // If the item has no URL, or adding the size spec returns null, the loader is given a
            // null URL instead of a mapped one.
            if (url != null && (sizedUrl = ContentUtils.withImageSizeSpec(url, "420x240")) != null) {
                posterUrl = ChannelListMapper.mapImageUrl(sizedUrl);
            } else {
                posterUrl = null;
            }
            com.bumptech.glide.RequestBuilder request = GlideImageLoader.loadIntoView$default(imageView, posterUrl, 0, 2);
            // When the loader returns no request builder, no target is attached and onPosterLoaded
            // is not called.
            if (request != null) {
                GlideImageLoader.intoTargetDefault(request, imageView,
                        drawable -> {
                            // The drawable is set by hand because this callback replaces the
                            // default target behavior. onPosterLoaded then runs only after the
                            // image is on screen.
                            imageView.setImageDrawable((android.graphics.drawable.Drawable) drawable);
                            onPosterLoaded(promoItem);
                            return kotlin.Unit.INSTANCE;
                        },
                        null, 4);
            }
        }

        @Nullable
        @Override
        public String fallbackTitle(Object obj) {
            PromoItemBase promoItem = (PromoItemBase) obj;
            return promoItem.getHorizontalPosterUrl();
        }
    }
}
