package gridrows

import app.tv.rows.RowAdapter
import app.tv.rows.RowItem

/** Shows these rows, in this order, in place of the adapter's rows. */
fun <R : RowItem> RowAdapter<R>.replaceRows(vararg rows: R) = setItems(rows.toList())
