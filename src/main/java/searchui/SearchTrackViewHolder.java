/*
 * A RecyclerView holder whose item view is a newly created search track view. It builds a track
 * presenter from that view's context and keeps the view's inner track view for binding.
 */
package searchui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.music.sdk.helper.ui.searchapp.views.track.SearchTrackView;
import com.yandex.music.sdk.helper.ui.views.track.TrackCommonView;

import indicator.TrackCommonPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTrackViewHolder
extends RecyclerView.ViewHolder {
    public final TrackCommonPresenter trackBinder;
    public final TrackCommonView trackView;

    public SearchTrackViewHolder(Context context) {
        super(new SearchTrackView(context, null, 0));
        // The presenter's context comes from the created item view rather than directly from the
        // constructor argument.
        Context viewContext = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "view.context");
        this.trackBinder = new TrackCommonPresenter(viewContext);
        this.trackView = ((SearchTrackView)this.itemView).getTrackView();
    }
}
