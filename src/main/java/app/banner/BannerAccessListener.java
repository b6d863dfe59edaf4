/*
 * Reacts to access-denied events from the music SDK on behalf of one BannerManager. A denied
 * preview seek or radio skip asks the manager for another banner, and rotateBanner itself checks
 * that the manager is started. A denied HQ toggle only writes a log line, and only while the
 * manager is started. Every other reason is ignored.
 */
package app.banner;

import com.yandex.music.sdk.authorizer.AccessLevel;
import com.yandex.music.sdk.api.user.GlobalAccessEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAccessListener implements GlobalAccessEventListener {

    public final BannerManager manager;

    public BannerAccessListener(BannerManager manager2) {
        this.manager = manager2;
    }

    @Override
    public final void onAccessDenied(AccessLevel accessLevel, GlobalAccessEventListener.Reason reason) {
        BannerManager bannerManager = this.manager;
        Intrinsics.checkNotNullParameter(bannerManager, "this$0");
        Intrinsics.checkNotNullParameter(accessLevel, "accessLevel");
        Intrinsics.checkNotNullParameter(reason, "reason");
        // The listener holds no state of its own, and each branch returns right away, so no two
        // reasons share work.
        switch (reason) {
            case PREVIEW_SEEK:
                bannerManager.rotateBanner();
                return;
            case RADIO_SKIP:
                bannerManager.rotateBanner();
                return;
            case HQ_TOGGLE:
                // checkStarted(true) returns false on a stopped manager, so the HQ message is
                // written only while the manager runs.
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
