/*
 * Marks objects that report whether they can be selected.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

public interface Selectable {
    boolean isSelectable();
}
