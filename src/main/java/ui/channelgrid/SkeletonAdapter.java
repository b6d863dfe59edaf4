/*
 * Supplies a fixed number of placeholder cards inflated from the skeleton layout. Binding does
 * nothing because the cards carry no data, and getSpanCount reports four.
 */
package ui.channelgrid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.tv.rows.SpanProvider;

import ru.syreno.zeasn.tv.R;

public final class SkeletonAdapter extends RecyclerView.Adapter implements SpanProvider {
    public final int itemCount;
    public final int spanCount;

    public SkeletonAdapter(int itemCount) {
        this.itemCount = itemCount;
        // Fixed at 4 regardless of itemCount or the grid it is attached to.
        spanCount = 4;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // pass
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.snippet_skeleton_channel_grid_item_content, parent, false);
        return new SkeletonViewHolder(view);
    }

    @Override
    public int getSpanCount() {
        return spanCount;
    }
}
