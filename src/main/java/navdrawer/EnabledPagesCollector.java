/*
 * Reduces a provider's page entries to the types of the entries marked available. A LinkedHashSet
 * keeps the types in the order the entry set iterates.
 */
package navdrawer;

import java.util.LinkedHashSet;
import java.util.Set;

import ru.syreno.domain.presentation.PageType;

public final class EnabledPagesCollector {
    public static final Set collectAvailablePages(AvailablePagesProvider availablePagesProvider) {
        Set<NavigationPage> pageEntries = availablePagesProvider.getPageEntries();
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (NavigationPage page : pageEntries) {
            PageType pageType = null;
            NavigationPage navigationPage = page.isAvailable ? page : null;
            if (navigationPage != null) {
                pageType = navigationPage.type;
            }
            // An available entry with a null type is skipped. Duplicate types from several
            // available entries collapse into one.
            if (pageType != null) {
                linkedHashSet.add(pageType);
            }
        }
        return linkedHashSet;
    }
}
