/*
 * Stores a selected item as the fragment's Details selection; calls made while the fragment is not
 * resumed are dropped.
 */
package ru.syreno.tv.hd.presentation.content

import ru.syreno.tv.hd.presentation.content.presenter.SelectedItem

internal class DetailsSelectionHandler(val fragment: BaseHdContentCardFragment): (SelectedItem) -> kotlin.Unit {
  override fun invoke(item: SelectedItem) {
    if (fragment.isResumed()) {
      fragment.selected = Selected.Details(item);
    }
  }
}
