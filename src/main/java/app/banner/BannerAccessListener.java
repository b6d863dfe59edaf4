package app.banner;

import com.yandex.music.sdk.authorizer.AccessLevel;
import com.yandex.music.sdk.api.user.GlobalAccessEventListener;

import compare.g_2;

public final class BannerAccessListener implements GlobalAccessEventListener {

    public final BannerManager manager;

    public BannerAccessListener(BannerManager manager2) {
        this.manager = manager2;
    }

    @Override
    public final void onAccessDenied(AccessLevel accessLevel, GlobalAccessEventListener.Reason reason) {
        BannerManager bannerManager = this.manager;
        g_2.f(bannerManager, "this$0");
        g_2.f(accessLevel, "accessLevel");
        g_2.f(reason, "reason");
        switch (reason) {
            case PREVIEW_SEEK:
                bannerManager.rotateBanner();
                return;
            case RADIO_SKIP:
                bannerManager.rotateBanner();
                return;
            case HQ_TOGGLE:
                // checkStarted(true) also writes a log line when it is called before start.
                if (!bannerManager.checkStarted(true)) {
                    return;
                }
                xz.a_2.a.d("HQ denied");
                return;
            default:
                return;
        }
    }
}
