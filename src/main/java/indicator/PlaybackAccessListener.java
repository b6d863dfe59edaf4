/*
 * Reacts to the result of a track access check. Each result is reported to state.analytics with
 * the current track index when one is set. It then drives the shared banner manager held in
 * MusicSdkUiImpl.userState. A NEED_SUBSCRIPTION error swaps in a full-track banner built from
 * random premium banners. Success starts state.player and, once per manager, picks a random banner
 * when the user's isPlus flag is false.
 */
package indicator;

import app.banner.BannerConfig;
import app.banner.BannerManager;
import app.banner.BigBannerData;
import app.banner.SmallBannerData;
import com.yandex.music.sdk.api.playercontrol.playback.TrackAccessEventListener;
import com.yandex.music.sdk.api.playercontrol.player.Player;
import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEventReportPlayQueue;
import com.yandex.music.sdk.helper.ui.analytics.BigPlayerEventReportPremium;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import com.yandex.music.sdk.helper.analytics.MusicSdkHelperEventKt;
import music.user.MusicUserApi;
import music.user.User2;

public final class PlaybackAccessListener implements TrackAccessEventListener {
    public final TrackCommonPresenter state;

    public PlaybackAccessListener(TrackCommonPresenter state) {
        this.state = state;
    }

    @Override
    public void onError(ErrorType error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Every other error type is ignored: nothing is reported and the banner does not change.
        if (error == ErrorType.NEED_SUBSCRIPTION) {
            Number number = state.trackIndex;
            if (number != null) {
                MusicSdkHelperEventKt.report(state.analytics, state.analytics.eventName, new BigPlayerEventReportPremium(number.intValue()));
            }
            BannerManager manager = MusicSdkUiImpl.userState;
            if (manager.checkStarted(true)) {
                BannerConfig banner = manager.currentBanner;
                // A full-track banner that is already set is kept, so repeated errors do not
                // replace it or notify listeners again.
                if (!(banner instanceof BannerConfig.FullTrackBannerConfig)) {
                    BannerConfig.Companion companion = BannerConfig.Companion;
                    // randomOrNull yields null only for an empty list, so an empty premium list
                    // ends in IllegalStateException and the current banner stays unchanged.
                    BigBannerData bigBannerData = CollectionsKt.randomOrNull(BannerConfig.premiumBigBanners, Random.Default);
                    if (bigBannerData == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    SmallBannerData smallBannerData = CollectionsKt.randomOrNull(BannerConfig.premiumSmallBanners, Random.Default);
                    if (smallBannerData == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    manager.currentBanner = new BannerConfig.FullTrackBannerConfig(bigBannerData, smallBannerData);
                    manager.notifyListeners();
                }
            }
        }
    }

    @Override
    public void onSuccess() {
        boolean isPlus;
        Number number = state.trackIndex;
        if (number != null) {
            MusicSdkHelperEventKt.report(state.analytics, state.analytics.eventName, new BigPlayerEventReportPlayQueue(number.intValue()));
        }
        Player player = state.player;
        if (player != null) {
            player.start();
        }
        BannerManager manager = MusicSdkUiImpl.userState;
        if (manager.checkStarted(true) && !manager.bannerShown) {
            // The flag is set before the isPlus check, so a user with isPlus true also uses up the
            // single chance and no later success picks a banner.
            manager.bannerShown = true;
            // A missing source or current user counts as isPlus false, so a banner is still
            // picked.
            isPlus = false;
            MusicUserApi api = manager.playerSource;
            if (api != null) {
                User2 user = api.getCurrentUser();
                if (user != null) {
                    isPlus = user.isPlus;
                }
            }
            if (!isPlus) {
                manager.pickRandomBanner();
            }
        }
    }
}
