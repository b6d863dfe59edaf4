/*
 * Keeps the current banner selection for a music session and runs the subscribed callbacks
 * whenever that selection changes. Two listener objects feed it: BannerAccessListener asks for a
 * new random banner on denied seeks and skips, and BannerPlayerListener clears the banner once the
 * user already has the access it offers. Calls that change the banner go through checkStarted, so
 * they act only while started is true. stop unregisters both listeners from playerSource and
 * resets the selection.
 */
package app.banner;

import kotlin.Unit;

import com.yandex.music.sdk.api.user.GlobalAccessEventListener;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import music.user.MusicUserApi;
import music.user.User2;
import music.user.UserObserver;

public final class BannerManager {

    /**
     * Built with this manager as its target; stop removes it from playerSource through
     * removeUserListener.
     */
    public final BannerPlayerListener playerListener = new BannerPlayerListener(this);

    /**
     * Removed from playerSource through removeGlobalAccessListener in stop.
     */
    public final GlobalAccessEventListener accessListener = new BannerAccessListener(this);

    /**
     * notifyListeners iterates a copy-on-write snapshot, so a callback may add or remove callbacks
     * while a notification is running.
     */
    public final CopyOnWriteArrayList<kotlin.jvm.functions.Function0<Unit>> listeners = new CopyOnWriteArrayList<>();
    public boolean started;

    public MusicUserApi playerSource;
    public boolean bannerShown;

    public BannerConfig currentBanner;

    /**
     * With force set, a call on a stopped manager also passes a message to
     * androidx.core.view.b_2.a before returning false. Without force, the flag is only read.
     */
    public final boolean checkStarted(boolean force) {
        if (force && !this.started) {
            androidx.core.view.b_2.a("banner manager access while it wasn't started", null, 2);
        }
        return this.started;
    }

    public final void notifyListeners() {
        for (kotlin.jvm.functions.Function0<Unit> it : this.listeners) {
            it.invoke();
        }
    }

    public final void rotateBanner() {
        if (checkStarted(true)) {
            pickRandomBanner();
        }
    }

    /**
     * A click on the header's preview badge shows the next banner, as a denied seek or skip does.
     */
    public final void onHeaderClick() {
        rotateBanner();
    }

    /**
     * Returns early while the current config is a PremiumTrackBannerConfig. Otherwise it picks one
     * random entry from each full-track pool, stores the pair as a PremiumTrackBannerConfig and
     * notifies listeners. The stored config has that type, so later calls return early until stop
     * or the player listener clears currentBanner.
     */
    public final void pickRandomBanner() {
        BannerConfig bannerConfig = this.currentBanner;
        if (!(bannerConfig instanceof BannerConfig.PremiumTrackBannerConfig)) {
            Object bigCandidate = CollectionsKt.randomOrNull(BannerConfig.fullTrackBigBanners, Random.Default);
            if (bigCandidate != null) {
                BigBannerData bigBanner = (BigBannerData) bigCandidate;
                Object smallCandidate = CollectionsKt.randomOrNull(BannerConfig.fullTrackSmallBanners, Random.Default);
                if (smallCandidate != null) {
                    this.currentBanner = new BannerConfig.PremiumTrackBannerConfig(bigBanner, (SmallBannerData) smallCandidate);
                    notifyListeners();
                    return;
                }
                String s = "Required value was null.".toString();
                throw new IllegalStateException(s);
            }
            String s2 = "Required value was null.".toString();
            throw new IllegalStateException(s2);
        }
    }

    /**
     * A second call on a stopped manager does nothing. Otherwise started is cleared first, then
     * both listeners are detached if a source is set, and finally the source, the selection and
     * bannerShown are reset.
     */
    public final void stop() {
        boolean wasStarted = true;
        BannerConfig bannerConfig = null;
        if (!this.started) {
            wasStarted = false;
        }
        if (wasStarted) {
            this.started = false;
            MusicUserApi musicUserApi = this.playerSource;
            if (musicUserApi != null) {
                musicUserApi.removeUserListener(this.playerListener);
            }
            MusicUserApi musicUserApi2 = this.playerSource;
            if (musicUserApi2 != null) {
                musicUserApi2.removeGlobalAccessListener(this.accessListener);
            }
            this.playerSource = null;
            this.currentBanner = bannerConfig;
            this.bannerShown = false;
        }
    }

    /**
     * Each instance is tied to a single manager, and the manager registers that instance as its
     * user observer.
     */
    public static final class BannerPlayerListener implements UserObserver {

        public final BannerManager manager;

        public BannerPlayerListener(BannerManager manager2) {
            this.manager = manager2;
        }

        @Override
        public void onUserMetaChanged(User2 user) {
            // Metadata changes are handed to the interface's default implementation.
            UserObserver.DefaultImpls.onUserMetaChanged(this, user);
        }

        @Override
        public void onUserChanged(User2 user) {
            BannerManager bannerManager = this.manager;
            // A null user leaves the banner as it is. For example, a FullTrackBannerConfig with
            // fullTrackAvailable true is cleared and listeners are notified, while the same config
            // with only premiumAvailable true stays. checkStarted runs last, so a stopped manager
            // is flagged only when a clear would otherwise happen.
            if (user != null) {
                BannerConfig current = bannerManager.currentBanner;
                // Drop the banner once the user already has the access it advertises.
                if ((current instanceof BannerConfig.FullTrackBannerConfig && user.fullTrackAvailable
                        || current instanceof BannerConfig.PremiumTrackBannerConfig && user.premiumAvailable)
                        && bannerManager.checkStarted(true)) {
                    bannerManager.currentBanner = null;
                    bannerManager.notifyListeners();
                }
            }
        }
    }
}
