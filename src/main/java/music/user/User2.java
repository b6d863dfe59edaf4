/*
 * An immutable snapshot of the music user's login, subscription and access flags and the
 * subscription end date, all set once in the constructor.
 */
package music.user;

import java.util.Date;

/**
 * The signed-in music user as the host sees it; null stands for no user.
 */
public final class User2 {
    public final String uid;
    public final boolean isLoggedIn;
    public final boolean hasSubscription;
    public final boolean isPlus;
    public final boolean fullTrackAvailable;
    public final boolean premiumAvailable;
    public final Date subscriptionEnd;

    public User2(String uid, boolean isLoggedIn, boolean hasSubscription, boolean isPlus, boolean fullTrackAvailable, boolean premiumAvailable, Date subscriptionEnd) {
        this.uid = uid;
        this.isLoggedIn = isLoggedIn;
        this.hasSubscription = hasSubscription;
        this.isPlus = isPlus;
        this.fullTrackAvailable = fullTrackAvailable;
        this.premiumAvailable = premiumAvailable;
        this.subscriptionEnd = subscriptionEnd;
    }

    @Override
    public String toString() {
        // Only uid and the login and subscription flags appear in the text; the other four fields
        // are left out.
        return "User2(uid=" + uid + ", isLoggedIn=" + isLoggedIn + ", hasSubscription=" + hasSubscription + ")";
    }
}
