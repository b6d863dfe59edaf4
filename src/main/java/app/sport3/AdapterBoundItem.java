/*
 * Positioned item whose row adapter is assigned after creation through setAdapter.
 */
package app.sport3;

import ru.syreno.data.model.sport.SportItem;

public interface AdapterBoundItem<T extends SportItem> extends PositionedItem<T> {
    @Override
    SportAdapter getRowAdapter();

    void setAdapter(SportAdapter sportAdapter);
}
