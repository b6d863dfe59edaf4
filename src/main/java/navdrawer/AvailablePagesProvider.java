/*
 * Supplies the page types to offer and the page entries, each with its own availability flag.
 */
package navdrawer;

import java.util.Set;

import ru.syreno.domain.presentation.PageType;

public interface AvailablePagesProvider {
    Set<PageType> getAvailablePages();

    Set<NavigationPage> getPageEntries();
}
