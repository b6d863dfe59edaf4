/*
 * Callbacks for sport content on a page: an item shown, an item clicked with an access flag, an
 * error, and a search. Every call carries the page id and title and the collection id and title,
 * and the error and search calls also carry a requestId.
 */
package app.analytics;

import ru.syreno.data.model.sport.SportCollectionType;
import ru.syreno.data.model.sport.SportItem;

public interface SportEventListener {
    void onSportItemShown(String pageId, String pageTitle, SportCollectionType collectionType, SportItem.SportContent sportContent, int position, String collectionId, String collectionTitle);

    void onSportItemClicked(String pageId, String pageTitle, SportCollectionType collectionType, SportItem.SportContent sportContent, int position, boolean hasAccess, String collectionId, String collectionTitle);

    void onSportError(String pageId, String pageTitle, Throwable throwable, String collectionId, String collectionTitle, String requestId);

    void onSportSearch(String pageId, String pageTitle, String collectionId, String collectionTitle, String requestId);
}
