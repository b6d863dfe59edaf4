/*
 * Wraps a skeleton card view for the RecyclerView and adds no fields or binding logic of its own.
 */
package ui.channelgrid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SkeletonViewHolder extends RecyclerView.ViewHolder {
    public SkeletonViewHolder(View itemView) {
        super(itemView);
    }
}
