/*
 * Handles the big banner's subscribe and close actions. Subscribing reports a click event with the
 * banner text and whether the current user has Plus. It then calls the permission-violation
 * callback: onDataChanged for Plus users and onReset for everyone else. Closing clears the shared
 * current banner and notifies its listeners, but only when checkStarted(true) passes.
 */
package ui.banner;

import kotlin.jvm.functions.Function1;

import music.auth.SdkEventReporter;

import app.banner.BannerManager;

import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.ui.analytics.BannerEventReportBannerClick;
import com.yandex.music.sdk.helper.ui.views.banner.BigBannerPresenter;
import com.yandex.music.sdk.helper.ui.views.banner.BigBannerView;

import music.user.MusicUserApi;
import music.user.User2;

public final class BigBannerActions implements BigBannerView.BigBannerActions {

    public final BigBannerPresenter presenter;
    public final MusicUserApi userControl;

    public BigBannerActions(BigBannerPresenter presenter, MusicUserApi userControl) {
        this.presenter = presenter;
        this.userControl = userControl;
    }

    @Override
    public void onSubscribe() {
        String bannerText = presenter.getBannerText();
        // Without banner text no event is reported and no callback fires.
        if (bannerText == null) return;

        User2 user = userControl.getCurrentUser();
        // No current user counts as not Plus.
        boolean isPlus = (user != null && user.isPlus);
        // Default-argument bridge: mask 1 leaves the second argument at its default.
        SdkEventReporter.reportEvent$default(presenter.getAnalytics(), null, ((Function1) new BannerEventReportBannerClick(isPlus, bannerText))::invoke, 1, null);
        if (isPlus) {
            MusicSdkUiImpl.INSTANCE.getPermissionViolationCallback().onDataChanged(null);
        } else {
            MusicSdkUiImpl.INSTANCE.getPermissionViolationCallback().onReset();
        }
    }

    @Override
    public void onClose() {
        BannerManager bannerManager = MusicSdkUiImpl.INSTANCE.userState;
        // When checkStarted(true) returns false nothing changes and no listener is notified.
        if (bannerManager.checkStarted(true)) {
            bannerManager.currentBanner = null;
            bannerManager.notifyListeners();
        }
    }

}
