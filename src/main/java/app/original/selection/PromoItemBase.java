/*
 * Common contract for promo items: id, selection type and horizontal poster URL, plus
 * ContentOptions and Identified.
 */
package app.original.selection;

import ru.syreno.data.model.selections.SelectionType;

import watchoption.ContentOptions;
import watchoption.Identified;

public interface PromoItemBase extends ContentOptions, Identified {
  String getHorizontalPosterUrl();

  String getId();

  SelectionType getType();
}
