/*
 * Success callback of UserInfoTask for the social-registration username step. When the task yields
 * a DomikTrack, it records the login event and shows SocialRegRouter's default screen for that
 * track. Only success is handled here.
 */
package com.yandex.passport.internal.ui.domik.social.username;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.internal.analytics.AnalyticsEvents.SocialRegUsernameEvent;
import com.yandex.passport.auth.flow.UserInfoTask;
import com.yandex.passport.internal.ui.domik.routing.DomikTrack;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;

import kotlin.jvm.internal.Intrinsics;

public final class SocialRegLoginListener implements UserInfoTask.ResultCallback {
    public final DomikStatefulReporter reporter;
    public final SocialRegRouter socialRegRouter;

    public SocialRegLoginListener(DomikStatefulReporter reporter, SocialRegRouter socialRegRouter) {
        this.reporter = reporter;
        this.socialRegRouter = socialRegRouter;
    }

    @Override
    public final void onSuccess(DomikTrack it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Reporting comes first, so the event is recorded before navigation starts.
        reporter.reportEvent(SocialRegUsernameEvent.login);
        socialRegRouter.showDefaultScreen(it);
    }
}
