/*
 * Declares the drawer's contract. It covers which pages a subprofile may see, how a start page is
 * picked, and the current page, subprofile, profile data and open, collapsed or closed state. Each
 * of these can be read directly and also as LiveData. UserProfileData2 bundles the profile, its
 * subprofiles and the wallet into one value that compares by all three fields.
 */
package navdrawer;

import androidx.lifecycle.LiveData;

import app.model3.ListHashing;

import user.UserProfile2;
import user.Wallet;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.model.NavigationState;
import ru.syreno.domain.presentation.PageType;

public interface NavigationDrawer {
    /**
     * In the presenter, sport, TV and music pass only when the subprofile is null, and favorites
     * also depend on a device token.
     */
    boolean isPageAvailable(PageType pageType, UserSubprofile userSubprofile);

    /**
     * The presenter reads the parameters as an explicit page, a gift action, the page tied to that
     * gift, and a fallback, in that order.
     */
    PageType resolveStartPage(PageType pageType, GiftAction giftAction, PageType pageType2, PageType pageType3);

    void setUserProfileData(UserProfileData2 userProfileData2);

    void close();

    void collapse();

    void setNavigationState(NavigationState navigationState);

    void selectSubprofile(UserSubprofile userSubprofile);

    PageType getCurrentPage();

    LiveData<NavigationState> getNavigationStateLiveData();

    UserSubprofile getSubprofile();

    LiveData<UserSubprofile> getSubprofileLiveData();

    Set<PageType> getAvailablePages();

    NavigationState getNavigationState();

    LiveData<PageType> getCurrentPageLiveData();

    boolean isClosed();

    void setCurrentPage(PageType pageType);

    UserProfileData2 getProfileData();

    boolean isExpanded();

    /**
     * The wallet is kept off the profile button while a subprofile is active.
     */
    boolean isWalletHidden();

    void open();

    LiveData<UserProfileData2> getProfileDataLiveData();

    /**
     * This is a value holder: two instances with equal profile, subprofile list and wallet are
     * equal, and nulls are compared with Objects.equals.
     */
    final class UserProfileData2 {

        public final UserProfile2 profile;

        public final List<UserSubprofile> subprofiles;

        public final Wallet wallet;

        public UserProfileData2(UserProfile2 userProfile2, List<UserSubprofile> list, Wallet wallet) {
            this.profile = userProfile2;
            this.subprofiles = list;
            this.wallet = wallet;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserProfileData2)) {
                return false;
            }
            UserProfileData2 userProfileData2 = (UserProfileData2) obj;
            if (!Objects.equals(this.profile, userProfileData2.profile) || !Objects.equals(this.subprofiles, userProfileData2.subprofiles) || !Objects.equals(this.wallet, userProfileData2.wallet)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // hashCode needs a non-null profile. A null wallet counts as 0.
            int hashCode = this.profile.hashCode() * 31;
            List<UserSubprofile> list = this.subprofiles;
            Wallet wallet = this.wallet;
            // ListHashing.combineHash receives the subprofile list, the running hash and 31, and
            // the wallet hash is added to its result.
            return ListHashing.combineHash(list, hashCode, 31) + (wallet == null ? 0 : wallet.hashCode());
        }

        @Override
        public String toString() {
            UserProfile2 userProfile2 = this.profile;
            List<UserSubprofile> list = this.subprofiles;
            Wallet wallet = this.wallet;
            // The printed label reads UserProfileData, which differs from the class name.
            return "UserProfileData(profile=" + userProfile2 + ", subprofiles=" + list + ", wallet=" + wallet + ")";
        }
    }
}
