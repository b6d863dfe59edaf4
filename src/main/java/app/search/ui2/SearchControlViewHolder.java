/*
 * A RecyclerView view holder whose item view is a new SearchControlView, kept with its own type,
 * paired with a PlaybackControlPresenter created from the same context.
 */
package app.search.ui2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.music.sdk.helper.ui.searchapp.views.control.SearchControlView;

import controlview.PlaybackControlPresenter;

public final class SearchControlViewHolder extends RecyclerView.ViewHolder {
    public final PlaybackControlPresenter presenter;
    public final SearchControlView searchControl;

    public SearchControlViewHolder(final Context context) {
        super(new SearchControlView(context, null, 0));
        this.searchControl = (SearchControlView)this.itemView;
        this.presenter = new PlaybackControlPresenter(context);
    }
}
