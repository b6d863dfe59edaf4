/*
 * Extends PromoItemBase with an item id and an availability, both as plain strings.
 */
package app.original.selection;

public interface SelectionItem extends PromoItemBase {

    String getItemId();

    String getAvailability();

}
