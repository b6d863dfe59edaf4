/*
 * Titled content section that exposes its catalog entities as a list.
 */
package content;

import java.util.List;

public interface ContentSection {

    String getTitle();

    String getId();

    String getSubtitle();

    List<CatalogEntity> entities();

}
