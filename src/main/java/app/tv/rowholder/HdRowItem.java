package app.tv.rowholder;

import app.tv.rows.RowItem;

import ru.syreno.tv.hd.presentation.base.presenter.SnippetItem;

/**
 * Interface for the item that is used in a row that supports header.
 */
public interface HdRowItem extends RowItem, SnippetItem {
}
