package content;

import java.util.List;

/**
 * Listing of content sections and items.
 */
public interface ContentListing {

    /**
     * @return sections list.
     */
    List<ContentSection> getSections();

    /**
     * @return items list.
     */
    List<ContentItem> getItems();

}
