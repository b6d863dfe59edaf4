/*
 * Pairs a page type with an availability flag, and compares, hashes and prints by both fields.
 */
package navdrawer;

import ru.syreno.domain.presentation.PageType;

public final class NavigationPage {

    public final PageType type;

    public final boolean isAvailable;

    public NavigationPage(PageType pageType, boolean available) {
        this.type = pageType;
        this.isAvailable = available;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationPage)) {
            return false;
        }
        NavigationPage navigationPage = (NavigationPage) obj;
        if (this.type != navigationPage.type) {
            return false;
        }
        return this.isAvailable == navigationPage.isAvailable;
    }

    @Override
    public int hashCode() {
        // hashCode needs a non-null type. An available page adds 1 to the hash.
        return (this.type.hashCode() * 31) + (this.isAvailable ? 1 : 0);
    }

    @Override
    public String toString() {
        PageType pageType = this.type;
        boolean available = this.isAvailable;
        return "NavigationPage(type=" + pageType + ", isAvailable=" + available + ")";
    }

    // Bit 2 of the mask marks the availability as omitted, which makes the page available
    public NavigationPage(PageType pageType, boolean available, int defaultsMask) {
        // For example, mask 2 or 3 yields true whatever flag is passed, while mask 0 or 1 keeps
        // the passed flag.
        this(pageType, (defaultsMask & 2) != 0 ? true : available);
    }
}
