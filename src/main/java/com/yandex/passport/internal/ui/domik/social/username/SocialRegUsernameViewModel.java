/*
 * Holds the UserInfoTask for the social-registration username step. The task shares this model's
 * errors and reports success to a SocialRegLoginListener, which logs the login event and routes
 * through SocialRegRouter. The fragment reaches the task through getLoginViewModel() to start it.
 */
package com.yandex.passport.internal.ui.domik.social.username;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.auth.flow.UserInfoTask;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;

import preconditions.Checks;

public final class SocialRegUsernameViewModel extends DomikBaseViewModel {
    public final UserInfoTask loginViewModel;

    public final UserInfoTask getLoginViewModel() {
        return this.loginViewModel;
    }

    public SocialRegUsernameViewModel(ClientChooser clientChooser, SocialRegRouter socialRegRouter, DomikStatefulReporter statefulReporter) {
        super();
        Checks.requireNonNulls(clientChooser, "clientChooser", socialRegRouter, "socialRegRouter",
                statefulReporter, "statefulReporter");
        // addInteraction registers the task with this model; errors is the inherited field, which
        // exists once super() has run.
        this.loginViewModel = addInteraction(new UserInfoTask(clientChooser, errors,
                new SocialRegLoginListener(statefulReporter, socialRegRouter)));
    }
}
