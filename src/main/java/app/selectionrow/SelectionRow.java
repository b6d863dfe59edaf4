/*
 * A selectable row that also gives its selection's type, id and title.
 */
package app.selectionrow;

import ru.syreno.data.model.selections.SelectionType;

public interface SelectionRow extends SelectableRow {

    SelectionType selectionType();

    String selectionId();

    String selectionTitle();
}
