/*
 * Lets an item report whether it may be selected.
 */
package app.presentation.adapter;

public interface Selectable {

    boolean isSelectable();
}
