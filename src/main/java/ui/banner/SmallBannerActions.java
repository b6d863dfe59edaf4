package ui.banner;

import analytics.EventReporting;

import com.yandex.music.sdk.helper.MusicSdkUiImpl;
import com.yandex.music.sdk.helper.ui.analytics.BannerEvent$reportBannerClick$1;
import com.yandex.music.sdk.helper.ui.views.banner.SmallBannerPresenter;
import com.yandex.music.sdk.helper.ui.views.banner.SmallBannerView;

import music.user.MusicUserApi;
import music.user.User2;

/**
 * Click handlers for the small banner. These are the same rules as the big banner: report the
 * click, then route by Plus status.
 */
public final class SmallBannerActions implements SmallBannerView.SmallBannerActions {
    public final SmallBannerPresenter presenter;
    public final MusicUserApi userControl;

    public SmallBannerActions(SmallBannerPresenter presenter, MusicUserApi userControl) {
        this.presenter = presenter;
        this.userControl = userControl;
    }

    @Override
    public void onSubscribe() {
        String bannerText = presenter.bannerText;
        // Without banner text, the click is neither reported nor forwarded.
        if (bannerText == null) return;

        User2 user = userControl.getCurrentUser();
        // A missing current user counts as non-Plus.
        boolean isPlus = (user != null && user.isPlus);
        // Default-argument bridge: mask 1 leaves the second argument at its default.
        EventReporting.reportEvent(presenter.analytics, null, new BannerEvent$reportBannerClick$1(isPlus, bannerText), 1, null);
        if (isPlus) {
            MusicSdkUiImpl.INSTANCE.getPermissionViolationCallback().handleUserWithPlus(null);
        } else {
            MusicSdkUiImpl.INSTANCE.getPermissionViolationCallback().handleUserWithoutPlus();
        }
    }
}
