/*
 * Implements the drawer state with four LiveData holders, for profile data, subprofile, current
 * page and navigation state, and writes all of them with postValue. Page availability combines
 * feature flags with whether a subprofile is active. The start page is chosen from the explicit,
 * gift and fallback pages, and the default is used when none of them fits. Selecting a subprofile
 * resets the page and the drawer, stores the subprofile id in a value holder and publishes the
 * subprofile. The getters read back through NavigationDrawerHelpers, so a posted value is seen
 * only after the main thread applies it.
 */
package navdrawer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.featureflags.CastToggle;
import app.featureflags.FeatureFlagState;
import app.featureflags.FlagStateToggle;
import app.featureflags.MusicSettingsFlagHolder;
import app.featureflags.MusicToggle;
import app.preferences.DeviceTokenPreference;

import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.model.NavigationState;
import ru.syreno.domain.presentation.PageType;

import subscription.ValueHolder;

import java.util.Objects;
import java.util.Set;

public final class NavigationDrawerPresenter implements NavigationDrawer {

    /**
     * This holder receives the selected subprofile's id, or null, through setTimestamp on every
     * selection.
     */
    public final ValueHolder activeUserSubprofileRepository;

    public final DeviceTokenPreference deviceTokenPreference;

    public final FlagStateToggle favoritesFlag;

    public final MusicToggle sportFlag;

    public final MusicSettingsFlagHolder musicFlag;

    public final CastToggle tvFlag;

    /**
     * This set is read from the provider once, at construction.
     */
    public final Set<PageType> availablePages;

    public final MutableLiveData<NavigationDrawer.UserProfileData2> profileDataLiveData;

    public final MutableLiveData<UserSubprofile> subprofileLiveData;

    public final MutableLiveData<PageType> currentPageLiveData;

    public final MutableLiveData<NavigationState> navigationStateLiveData;

    public NavigationDrawerPresenter(AvailablePagesProvider availablePagesProvider, ValueHolder valueHolder, DeviceTokenPreference deviceTokenPreference, FlagStateToggle flagStateToggle, MusicToggle musicToggle, MusicSettingsFlagHolder musicSettingsFlagHolder, CastToggle castToggle) {
        this.activeUserSubprofileRepository = valueHolder;
        this.deviceTokenPreference = deviceTokenPreference;
        this.favoritesFlag = flagStateToggle;
        this.sportFlag = musicToggle;
        this.musicFlag = musicSettingsFlagHolder;
        this.tvFlag = castToggle;
        this.availablePages = availablePagesProvider.getAvailablePages();
        this.profileDataLiveData = new MutableLiveData<>();
        this.subprofileLiveData = new MutableLiveData<>();
        this.currentPageLiveData = new MutableLiveData<>();
        this.navigationStateLiveData = new MutableLiveData<>();
    }

    @Override // navdrawer.NavigationDrawer
    public boolean isPageAvailable(PageType pageType, UserSubprofile userSubprofile) {
        PageType pageType2 = PageType.FAVORITES;
        if (pageType == pageType2) {
            // Favorites need their flag enabled and either no subprofile or no stored device
            // token. An active subprofile together with a stored token hides the page.
            return ((FeatureFlagState) this.favoritesFlag.invoke()).enabled && (userSubprofile == null || this.deviceTokenPreference.getItem() == null);
        } else if (pageType == PageType.SPORT) {
            // Sport, TV and music each need their own flag and no active subprofile. Any other
            // page type is always available.
            return this.sportFlag.invoke().booleanValue() && userSubprofile == null;
        } else if (pageType == PageType.TV) {
            return this.tvFlag.invoke().booleanValue() && userSubprofile == null;
        } else if (pageType == PageType.MUSIC) {
            return this.musicFlag.invoke().booleanValue() && userSubprofile == null;
        } else {
            return true;
        }
    }

    @Override // navdrawer.NavigationDrawer
    public PageType resolveStartPage(PageType pageType, GiftAction giftAction, PageType pageType2, PageType pageType3) {
        if (pageType == null) {
            // Without an explicit page, the gift page is used only when it is non-null, a gift
            // action exists and asValidGiftAction returns non-null for that action.
            pageType = (pageType2 == null || (giftAction == null ? null : app.util2.ApiUtilsKt.asValidGiftAction(giftAction)) == null) ? null : pageType2;
        }
        if (pageType != null) {
            // A page chosen in the step above replaces the fallback.
            pageType3 = pageType;
        }
        PageType pageType4 = null;
        // The candidate is checked against the subprofile currently readable from LiveData.
        if (pageType3 != null && isPageAvailable(pageType3, getSubprofile())) {
            pageType4 = pageType3;
        }
        // For example, with no explicit page, no gift action, fallback SPORT and an active
        // subprofile, SPORT fails the check and DEFAULT is returned.
        if (pageType4 == null) {
            Objects.requireNonNull(PageType.Companion);
            return PageType.DEFAULT;
        }
        return pageType4;
    }

    @Override // navdrawer.NavigationDrawer
    public void setUserProfileData(NavigationDrawer.UserProfileData2 userProfileData2) {
        this.profileDataLiveData.postValue(userProfileData2);
        // The profile in the data must be non-null here.
        UserSubprofile activeSubprofile = userProfileData2.profile.getActiveSubprofile();
        // A null active subprofile leaves the current selection as it is. Only a non-null one
        // triggers selection, with its page and drawer reset.
        if (activeSubprofile != null) {
            selectSubprofile(activeSubprofile);
        }
    }

    @Override // navdrawer.NavigationDrawer
    public void close() {
        setNavigationState(NavigationState.CLOSED);
    }

    @Override // navdrawer.NavigationDrawer
    public void collapse() {
        setNavigationState(NavigationState.COLLAPSED);
    }

    @Override // navdrawer.NavigationDrawer
    public void setNavigationState(NavigationState navigationState) {
        // postValue may be called from any thread. When several posts arrive before the main
        // thread runs, only the last one is kept.
        this.navigationStateLiveData.postValue(navigationState);
    }

    @Override // navdrawer.NavigationDrawer
    public void selectSubprofile(UserSubprofile userSubprofile) {
        Objects.requireNonNull(PageType.Companion);
        // Every selection, including a repeat of the same subprofile, sends the drawer back to the
        // default page and collapses it.
        setCurrentPage(PageType.DEFAULT);
        setNavigationState(NavigationState.COLLAPSED);
        // The id is boxed as a Long, or null clears it. It is stored before the subprofile itself
        // is posted.
        this.activeUserSubprofileRepository.setTimestamp(userSubprofile == null ? null : Long.valueOf(userSubprofile.getId()));
        this.subprofileLiveData.postValue(userSubprofile);
    }

    @Override // navdrawer.NavigationDrawer
    public UserSubprofile getSubprofile() {
        return NavigationDrawerHelpers.getSubprofile(this);
    }

    @Override // navdrawer.NavigationDrawer
    public PageType getCurrentPage() {
        return NavigationDrawerHelpers.getPageType(this);
    }

    @Override // navdrawer.NavigationDrawer
    public NavigationState getNavigationState() {
        return NavigationDrawerHelpers.getNavigationState(this);
    }

    @Override // navdrawer.NavigationDrawer
    public LiveData<NavigationDrawer.UserProfileData2> getProfileDataLiveData() {
        return this.profileDataLiveData;
    }

    @Override // navdrawer.NavigationDrawer
    public LiveData<UserSubprofile> getSubprofileLiveData() {
        return this.subprofileLiveData;
    }

    @Override // navdrawer.NavigationDrawer
    public Set<PageType> getAvailablePages() {
        return this.availablePages;
    }

    @Override // navdrawer.NavigationDrawer
    public boolean isClosed() {
        return NavigationDrawerHelpers.isClosed(this);
    }

    @Override // navdrawer.NavigationDrawer
    public boolean isExpanded() {
        return NavigationDrawerHelpers.isExpanded(this);
    }

    @Override // navdrawer.NavigationDrawer
    public boolean isWalletHidden() {
        // This reads the LiveData value, so it reflects a selection only after the posted
        // subprofile has been applied.
        return getSubprofile() != null;
    }

    @Override // navdrawer.NavigationDrawer
    public void setCurrentPage(PageType pageType) {
        // As with the other setters, the new page becomes visible to getCurrentPage only after the
        // main thread applies the post.
        this.currentPageLiveData.postValue(pageType);
    }

    @Override // navdrawer.NavigationDrawer
    public NavigationDrawer.UserProfileData2 getProfileData() {
        return NavigationDrawerHelpers.getDrawerState(this);
    }

    @Override // navdrawer.NavigationDrawer
    public void open() {
        setNavigationState(NavigationState.EXPANDED);
    }

    @Override // navdrawer.NavigationDrawer
    public LiveData<PageType> getCurrentPageLiveData() {
        return this.currentPageLiveData;
    }

    @Override // navdrawer.NavigationDrawer
    public LiveData<NavigationState> getNavigationStateLiveData() {
        return this.navigationStateLiveData;
    }
}
