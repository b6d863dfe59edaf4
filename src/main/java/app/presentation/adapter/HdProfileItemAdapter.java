/*
 * A profile-item adapter over the filterable list. Subclasses map items to view types and view
 * types to holders, and every holder is inflated from the same hd_profile_item layout. Binding and
 * recycling are forwarded to BasePresenterViewHolder. A null from either subclass hook is rejected
 * with IllegalArgumentException. It also reports the padding its rows need.
 */
package app.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.android.res.ResourceUtilsKt;

import app.tv.rows.PaddingProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public abstract class HdProfileItemAdapter extends FilterableListAdapter<Object, RecyclerView.ViewHolder> implements PaddingProvider {

    public abstract BasePresenterViewHolder<?> createViewHolder(View view, int viewType);

    public abstract Integer resolveViewType(Object item, int position);

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        // Holders must be BasePresenterViewHolder instances, which is what onCreateViewHolder
        // produces.
        BasePresenterViewHolder basePresenterViewHolder = (BasePresenterViewHolder) holder;
        Intrinsics.checkNotNullParameter(item, "item");
        basePresenterViewHolder.bind(item);
    }

    @Override
    public int getPadding(Context context) {
        // The sum is one avatar plus its padding on both sides, plus the snippet frame padding on
        // both sides. For example, padding 8, size 100 and frame 4 give 8*2 + 100 + 4*2 = 124 px.
        return ResourceUtilsKt.getDimensionPixelSize(context, R.dimen.hd_profile_avatar_padding) * 2 + ResourceUtilsKt.getDimensionPixelSize(context, R.dimen.hd_profile_avatar_size) + ResourceUtilsKt.getDimensionPixelSize(context, R.dimen.hd_snippet_frame_padding) * 2;
    }

    @Override
    public int getViewType(Object item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        Integer resolveViewType = resolveViewType(item, position);
        if (resolveViewType != null) {
            return resolveViewType.intValue();
        }
        // An item the subclass cannot classify throws at once; no default type is used.
        throw new IllegalArgumentException("Unknown item type " + Reflection.getOrCreateKotlinClass(item.getClass()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The layout is the same for every viewType; only the holder chosen by the subclass
        // differs.
        BasePresenterViewHolder<?> createViewHolder = createViewHolder(UiUtilsKt.inflateLayout(parent, R.layout.hd_profile_item, false), viewType);
        if (createViewHolder != null) {
            return createViewHolder;
        }
        throw new IllegalArgumentException(android.support.v4.media.b_2.a("Unknown viewType ", viewType));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        BasePresenterViewHolder basePresenterViewHolder = (BasePresenterViewHolder) holder;
        Intrinsics.checkNotNullParameter(basePresenterViewHolder, "holder");
        basePresenterViewHolder.recycle();
    }
}
