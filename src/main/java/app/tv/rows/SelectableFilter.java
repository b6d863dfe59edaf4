package app.tv.rows;

public interface SelectableFilter {

    /**
     * Whether the item at index can be selected.
     */
    boolean isSelectable(int index);
}
