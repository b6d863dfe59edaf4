/*
 * Supplies the width of the item at a given index.
 */
package app.tv.rows;

public interface ItemMeasure {

    int getItemWidth(int index);
}
