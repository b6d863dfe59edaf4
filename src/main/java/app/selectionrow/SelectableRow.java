/*
 * Joins the row-item and snippet-item contracts and adds whether the row can be selected.
 */
package app.selectionrow;

import app.tv.rows.RowItem;
import ru.syreno.tv.hd.presentation.base.presenter.SnippetItem;

public interface SelectableRow extends RowItem, SnippetItem {

    boolean isSelectable();
}
