/*
 * Receives a loaded list of items together with its type name.
 */
package app.webview.listener;

import items.ListItem;

import java.util.List;

public interface BatchCallback {
    void onItemsLoaded(String typeName, List<ListItem> items);
}
