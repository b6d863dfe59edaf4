/*
 * Callbacks for a sport window: the window opening or failing, a collection opening, and items
 * being shown or clicked. Every call names the window by its SportWindow value, id and title. The
 * collection and item calls add the collection type, position, id and title, and the item calls
 * also pass the SportItem and its position.
 */
package app.analytics;

import ru.syreno.analytics.evgen.EvgenAnalytics;
import ru.syreno.data.model.sport.SportCollectionType;
import ru.syreno.data.model.sport.SportItem;
import ru.syreno.domain.evgen.SportNavigationTarget;
import ru.syreno.domain.evgen.SportWindow;

public interface SportWindowListener {
    void onWindowOpened(SportWindow sportWindow, String windowId, String windowTitle);

    void onWindowError(SportWindow sportWindow, String windowId, String windowTitle, Throwable throwable);

    void onCollectionOpened(SportWindow sportWindow, String windowId, String windowTitle, SportCollectionType collectionType, int collectionPosition, String collectionId, String collectionTitle, String requestId);

    void onItemShown(SportWindow sportWindow, String windowId, String windowTitle, SportCollectionType collectionType, int collectionPosition, SportItem sportItem, int itemPosition, String collectionId, String collectionTitle, String requestId);

    /**
     * A click also carries the navigation target and the event state, and unlike onItemShown it
     * takes no requestId.
     */
    void onItemClicked(SportWindow sportWindow, String windowId, String windowTitle, SportCollectionType collectionType, int collectionPosition, SportItem sportItem, int itemPosition, SportNavigationTarget navigationTarget, String collectionId, String collectionTitle, EvgenAnalytics.SportEventState sportEventState);
}
