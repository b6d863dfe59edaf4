/*
 * Row and snippet item that can also report the SportAdapter of its row.
 */
package app.sport3;

import app.tv.rows.RowItem;
import ru.syreno.tv.hd.presentation.base.presenter.SnippetItem;

public interface AdapterHolder extends RowItem, SnippetItem {
    SportAdapter getRowAdapter();
}
