/*
 * A RecyclerView view holder whose item view is a new SearchControlView. It exposes that view with
 * its own type as searchControl, next to a RadioControlPresenter built from the same context.
 */
package app.search.ui2;

import controlview.RadioControlPresenter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.music.sdk.helper.ui.searchapp.views.control.SearchControlView;

public final class SearchControlStyledViewHolder extends RecyclerView.ViewHolder {
    public final SearchControlView searchControl;

    public final RadioControlPresenter styleProvider;

    public SearchControlStyledViewHolder(final Context context) {
        super(new SearchControlView(context, null, 0));
        this.searchControl = (SearchControlView)this.itemView;
        this.styleProvider = new RadioControlPresenter(context);
    }
}
