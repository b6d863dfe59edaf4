/*
 * Listener with the same signature as BatchCallback, receiving items and their type name.
 */
package app.webview.listener;

import items.ListItem;

import java.util.List;

public interface BatchListener {
    void onItemsLoaded(String typeName, List<ListItem> items);
}
