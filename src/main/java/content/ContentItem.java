/*
 * Read-only content item: title, subtitle, id, count and a station id.
 */
package content;

import station.StationId;

public interface ContentItem {

    String getTitle();

    String getId();

    String getSubtitle();

    int getCount();

    StationId id();

}
