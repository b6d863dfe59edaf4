package app.tv.rows;

import app.presentation.adapter.FilterableListAdapter;

/**
 * Row model. RowViewHolder binds its adapter into the row's horizontal grid.
 */
public interface RowItem {

    FilterableListAdapter<?, ?> getRowAdapter();
}
