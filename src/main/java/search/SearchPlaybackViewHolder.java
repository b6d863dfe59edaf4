/*
 * RecyclerView row holder whose item view is a newly built SearchPlaybackDescriptionView, kept in
 * a typed field, together with a VariantHolder built from the same context.
 */
package search;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.music.sdk.helper.ui.searchapp.views.playback_description.SearchPlaybackDescriptionView;

import app.core.VariantHolder;

public final class SearchPlaybackViewHolder extends RecyclerView.ViewHolder {

    public final VariantHolder loader;
    public final SearchPlaybackDescriptionView view;

    public SearchPlaybackViewHolder(Context context) {
        super(new SearchPlaybackDescriptionView(context, null, 0));
        // The cast cannot fail because itemView is the view passed to super.
        this.view = (SearchPlaybackDescriptionView) this.itemView;
        loader = new VariantHolder<>(context, 18);
    }
}
