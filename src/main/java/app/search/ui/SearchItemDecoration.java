/*
 * Sets the bottom spacing below search list items by the kind of view. Headers, playback
 * descriptions and big banners each read their own dimension resource, and any other view gets no
 * spacing. The left, top and right offsets are always zero, so only vertical gaps are added.
 */
package app.search.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.music.sdk.helper.ui.searchapp.views.header.SearchHeaderView;
import com.yandex.music.sdk.helper.ui.searchapp.views.playback_description.SearchPlaybackDescriptionView;
import com.yandex.music.sdk.helper.ui.views.banner.BigBannerView;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.zeasn.tv.R;

public final class SearchItemDecoration extends RecyclerView.ItemDecoration {
    public final Context context;

    public SearchItemDecoration(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int dimensionPixelSize;
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The dimension is read from resources on every call and converted to whole pixels by
        // getDimensionPixelSize. For a view that is none of the three types, outRect ends as 0, 0,
        // 0, 0.
        if (view instanceof SearchHeaderView) {
            dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.music_sdk_helper_list_header_margin_bottom);
        } else if (view instanceof SearchPlaybackDescriptionView) {
            dimensionPixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.music_sdk_helper_list_playback_margin_bottom);
        } else {
            dimensionPixelSize = view instanceof BigBannerView ? this.context.getResources().getDimensionPixelSize(R.dimen.music_sdk_helper_big_banner_bottom_margin) : 0;
        }
        rect.left = 0;
        rect.top = 0;
        rect.right = 0;
        rect.bottom = dimensionPixelSize;
    }
}
