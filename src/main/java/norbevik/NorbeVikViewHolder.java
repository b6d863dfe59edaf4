/*
 * Wraps a new NorbeVikView as a RecyclerView item that fills the parent's width and takes the
 * height of its content, and wires its click listener to a controller that forwards clicks to the
 * supplied callback.
 */
package norbevik;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import com.yandex.music.sdk.helper.ui.views.norbevik.NorbeVikView;

import kotlin.jvm.functions.Function1;

public final class NorbeVikViewHolder extends RecyclerView.ViewHolder {
    public NorbeVikViewHolder(Context context, Function1<? super Boolean, Unit> function1) {
        super(new NorbeVikView(context, null, 0));
        NorbeVikView itemView = (NorbeVikView) this.itemView;
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // The controller is not stored here; it stays reachable through its anonymous listener,
        // which the view holds.
        NorbeVikController controller = new NorbeVikController(function1);
        itemView.setNorbeVikOnClickListener(controller.norbeVikListener);
    }
}
