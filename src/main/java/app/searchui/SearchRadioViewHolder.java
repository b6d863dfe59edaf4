/*
 * RecyclerView holder whose item view is a newly built search radio description view, kept typed
 * in description, alongside a VariantHolder made from the same context.
 */
package app.searchui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.core.VariantHolder;

import com.yandex.music.sdk.helper.ui.searchapp.views.radio_description.SearchRadioDescriptionView;

public final class SearchRadioViewHolder extends RecyclerView.ViewHolder {

    public final VariantHolder loader;
    public final SearchRadioDescriptionView description;

    public SearchRadioViewHolder(Context context) {
        super(new SearchRadioDescriptionView(context, null, 0));
        // The cast cannot fail, because itemView is the view passed to super just above.
        this.description = (SearchRadioDescriptionView) itemView;
        this.loader = new VariantHolder<>(context, 19);
    }
}
