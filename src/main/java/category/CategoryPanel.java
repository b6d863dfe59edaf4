/*
 * Serves two roles through six Object fields whose meaning depends on the constructor used. The
 * no-arg form fills them with id sets for likes and dislikes: current, removed and initial sets,
 * which isLiked and isDisliked query. The ViewGroup form inflates the category panel layout into
 * the container and keeps its prompt, content, icon and title views. In that form the last field
 * holds the selected TvCategory, which refreshView uses to show either the select prompt or the
 * category's icon and title. Each role's methods cast the fields to that role's types, so they
 * work only on an object built by the matching constructor.
 */
package category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.content2.ContentUtils;
import res.DimensionUtils;
import app.tv.model.TvCategory;

import java.util.HashSet;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

/**
 * Holds either the like/dislike id sets (no-arg constructor) or the
 * category panel views (ViewGroup constructor) in the same fields.
 */
public final class CategoryPanel {
    public final Object containerOrLikedIds;
    public final Object selectCategoryViewOrRemovedLikedIds;
    public Object smallContentOrInitialLikedIds;
    public final Object iconViewOrDislikedIds;
    public final Object smallTitleViewOrRemovedDislikedIds;
    public Object categoryOrInitialDislikedIds;

    public CategoryPanel() {
        containerOrLikedIds = new HashSet<>();
        selectCategoryViewOrRemovedLikedIds = new HashSet<>();
        // Removed sets start empty and mutable. Both initial sets share the EmptySet singleton;
        // their fields are not final, so they can be replaced later.
        EmptySet emptySet = (EmptySet) (smallContentOrInitialLikedIds = EmptySet.INSTANCE);
        iconViewOrDislikedIds = new HashSet<>();
        smallTitleViewOrRemovedDislikedIds = new HashSet<>();
        categoryOrInitialDislikedIds = emptySet;
    }

    public CategoryPanel(ViewGroup container) {
        this.containerOrLikedIds = container;
        // Inflating with the container as root attaches the layout to it and returns the
        // container, so the lookups below search inside it.
        View containerView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_tv_player_categories, container);

        // 1. один тайтл - "Выберите категорию"
        View selectCategoryTitleView = containerView.findViewById(R.id.selectCategoryText);
        Intrinsics.checkNotNullExpressionValue(selectCategoryTitleView, "it.findViewById(R.id.selectCategoryText)");
        this.selectCategoryViewOrRemovedLikedIds = (TextView) selectCategoryTitleView;

        // 2. в случае когда категория выбрана - контейнер с иконкой и названием категории
        View categoryContainerView = containerView.findViewById(R.id.smallCategoryContent);
        Intrinsics.checkNotNullExpressionValue(categoryContainerView, "it.findViewById(R.id.smallCategoryContent)");
        this.smallContentOrInitialLikedIds = categoryContainerView;

        View categoryIconView = containerView.findViewById(R.id.smallCategoryIcon);
        Intrinsics.checkNotNullExpressionValue(categoryIconView, "it.findViewById(R.id.smallCategoryIcon)");
        this.iconViewOrDislikedIds = (ImageView) categoryIconView;

        View categoryTitleView = containerView.findViewById(R.id.smallCategoryTitle);
        Intrinsics.checkNotNullExpressionValue(categoryTitleView, "it.findViewById(R.id.smallCategoryTitle)");
        this.smallTitleViewOrRemovedDislikedIds = (TextView) categoryTitleView;

        // The category field is still null here, so this shows only the select prompt.
        refreshView();
    }

    public boolean isDisliked(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Removal overrides both sources. An id in the initial dislikes and not in the removed set
        // gives true; if it is also in the removed set, the result is false.
        return (((Set) this.iconViewOrDislikedIds).contains(id) || ((Set) this.categoryOrInitialDislikedIds).contains(id)) &&
                !((Set) this.smallTitleViewOrRemovedDislikedIds).contains(id);
    }

    public boolean isLiked(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Follows the same rule as isDisliked: found in the current or initial likes, and not in
        // the removed likes.
        return (((Set) this.containerOrLikedIds).contains(id) || ((Set) this.smallContentOrInitialLikedIds).contains(id)) &&
                !((Set) this.selectCategoryViewOrRemovedLikedIds).contains(id);
    }

    public TvCategory getChannel() {
        return (TvCategory) this.categoryOrInitialDislikedIds;
    }

    /**
     * Only stores the category; the views change only when refreshView is called.
     */
    public void setChannel(TvCategory category) {
        this.categoryOrInitialDislikedIds = category;
    }

    public void refreshView() {
        // With no category, the content block is hidden and the select prompt is shown instead.
        if ((TvCategory) this.categoryOrInitialDislikedIds == null) {
            UiUtilsKt.setVisibleOrInvisible((View) this.smallContentOrInitialLikedIds, false);

            UiUtilsKt.setVisibleOrInvisible((TextView) this.selectCategoryViewOrRemovedLikedIds, true);
        } else {
            UiUtilsKt.setVisibleOrInvisible((TextView) this.selectCategoryViewOrRemovedLikedIds, false);

            TextView titleView = (TextView) this.smallTitleViewOrRemovedDislikedIds;
            TvCategory category = (TvCategory) this.categoryOrInitialDislikedIds;
            String str = null;
            titleView.setText(category == null ? null : category.title);

            ImageView iconImage = (ImageView) this.iconViewOrDislikedIds;
            TvCategory category2 = (TvCategory) this.categoryOrInitialDislikedIds;
            if (category2 != null) {
                String logoUrl = category2.logoUrl;
                if (logoUrl != null) {
                    // Requests a 160x160 variant of the logo. With no logo URL, null is passed to
                    // the image loader.
                    str = ContentUtils.withImageSizeSpec(logoUrl, "160x160");
                }
            }
            Context context = ((ViewGroup) this.containerOrLikedIds).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "dock.context");
            // The corner radius comes from a dimension resource and is cast to int.
            UiUtilsKt.loadImageWithOption(iconImage, str, (int) DimensionUtils.getDimension(context, R.dimen.hd_snippet_channel_category_small_corner_radius), 0);
            UiUtilsKt.setVisibleOrInvisible((View) this.smallContentOrInitialLikedIds, true);
        }
    }
}
