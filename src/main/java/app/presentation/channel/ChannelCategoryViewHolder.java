/*
 * Shows one TV category as an icon and a title, or an "all" entry when no category is set. The
 * constructor inflates the layout into the given parent, looks up the views and binds once; since
 * the category is still null then, the first bind shows the "all" entry. After assigning category,
 * bindCategory must be called again for the views to change.
 */
package app.presentation.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseViewHolder;

import app.tv.model.TvCategory;

import app.android.res.ResourceUtilsKt;

import app.content2.ContentUtils;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class ChannelCategoryViewHolder extends BaseViewHolder {
    public TvCategory category;
    public final ImageView icon;
    public final TextView title;
    public final TextView time;

    public final void bindCategory() {
        String url = null;
        if (this.category == null) {
            this.title.setText(getContext().getString(R.string.hd_channel_category_all_name));
            // A null URL is passed together with the all-categories drawable, both with the small
            // corner radius.
            UiUtilsKt.loadImageWithOption(this.icon, null, (int) ResourceUtilsKt.getDimension(getContext(), R.dimen.hd_snippet_channel_category_small_corner_radius), R.drawable.ic_channel_category_all);
            return;
        }
        TextView textView = this.title;
        TvCategory tvCategory = this.category;
        textView.setText(tvCategory == null ? null : tvCategory.title);
        ImageView imageView = this.icon;
        TvCategory currentCategory = this.category;
        if (currentCategory != null) {
            String logoUrl = currentCategory.logoUrl;
            // The logo URL gets a 160x160 size spec through ContentUtils; a category without a
            // logo leaves url null.
            url = logoUrl == null ? null : ContentUtils.withImageSizeSpec(logoUrl, "160x160");
        }
        // The corner radius here is read through the container view's context.
        Context context = ((ViewGroup) getContainerView()).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "dock.context");
        // A drawable of 0 is passed in this branch, unlike the all-categories drawable in the null
        // branch.
        UiUtilsKt.loadImageWithOption(imageView, url, (int) ResourceUtilsKt.getDimension(context, R.dimen.hd_snippet_channel_category_small_corner_radius), 0);
    }

    public ChannelCategoryViewHolder(ViewGroup viewGroup) {
        super(viewGroup);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_tv_time, viewGroup);
        View iconView = root.findViewById(R.id.smallCategoryIcon);
        Intrinsics.checkNotNullExpressionValue(iconView, "it.findViewById(R.id.smallCategoryIcon)");
        this.icon = (ImageView) iconView;
        View titleView = root.findViewById(R.id.smallCategoryTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "it.findViewById(R.id.smallCategoryTitle)");
        this.title = (TextView) titleView;
        View timeView = root.findViewById(androidx.emoji.R.id.time);
        Intrinsics.checkNotNullExpressionValue(timeView, "it.findViewById(R.id.time)");
        this.time = (TextView) timeView;
        bindCategory();
    }
}
