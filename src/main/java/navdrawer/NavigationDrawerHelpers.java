/*
 * Reads the drawer's current values out of its LiveData holders, casting each one to its type, and
 * derives the closed and expanded tests from the navigation state. LiveData.getValue returns null
 * until a value is set. A value sent with postValue is not readable until the main thread applies
 * it.
 */
package navdrawer;

import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.model.NavigationState;
import ru.syreno.domain.presentation.PageType;

public final class NavigationDrawerHelpers {
    public static final UserSubprofile getSubprofile(NavigationDrawer navigationDrawer) {
        return (UserSubprofile) navigationDrawer.getSubprofileLiveData().getValue();
    }

    public static final PageType getPageType(NavigationDrawer navigationDrawer) {
        return (PageType) navigationDrawer.getCurrentPageLiveData().getValue();
    }

    public static final NavigationState getNavigationState(NavigationDrawer navigationDrawer) {
        return (NavigationState) navigationDrawer.getNavigationStateLiveData().getValue();
    }

    public static final NavigationDrawer.UserProfileData2 getDrawerState(NavigationDrawer navigationDrawer) {
        return (NavigationDrawer.UserProfileData2) navigationDrawer.getProfileDataLiveData().getValue();
    }

    public static final boolean isClosed(NavigationDrawer navigationDrawer) {
        // A null state is neither closed nor expanded.
        return navigationDrawer.getNavigationState() == NavigationState.CLOSED;
    }

    public static final boolean isExpanded(NavigationDrawer navigationDrawer) {
        return navigationDrawer.getNavigationState() == NavigationState.EXPANDED;
    }
}
