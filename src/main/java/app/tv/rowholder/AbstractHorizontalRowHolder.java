package app.tv.rowholder;

import android.view.View;

import app.tv.rows.RowViewHolder;

import ru.syreno.tv.hd.presentation.base.view.rv.HdHorizontalRow;

/**
 * Subclasses pass only their item view; the second base constructor argument is always false here.
 */
public abstract class AbstractHorizontalRowHolder<R extends HdRowItem> extends RowViewHolder<R> {

    public AbstractHorizontalRowHolder(View itemView) {
        super(itemView, false);
    }

    // These rows have no horizontal row of their own
    @Override
    public HdHorizontalRow getRow() {
        return null;
    }

}
