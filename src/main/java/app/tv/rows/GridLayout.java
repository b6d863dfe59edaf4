/*
 * Grid shape: column and row counts plus padding, alongside per-index item width.
 */
package app.tv.rows;

public interface GridLayout extends ItemMeasure {

    int getColumnCount();

    int getRowCount();

    int getPadding();
}
