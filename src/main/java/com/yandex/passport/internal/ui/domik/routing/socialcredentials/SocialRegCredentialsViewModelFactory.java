/*
 * Static factory that builds a new SocialRegCredentialsViewModel on each call. It passes its four
 * dependencies straight through in the constructor's order, with the client chooser first and the
 * login helper second.
 */
package com.yandex.passport.internal.ui.domik.routing.socialcredentials;

import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.account.sync.LoginHelper;
import com.yandex.passport.api.backend.ClientChooser;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;

import dagger.internal.Factory;

public abstract class SocialRegCredentialsViewModelFactory implements Factory<SocialRegCredentialsViewModel> {
    public static SocialRegCredentialsViewModel create(ClientChooser clientChooser, LoginHelper loginHelper, SocialRegRouter socialRegRouter, DomikStatefulReporter domikStatefulReporter) {
        return new SocialRegCredentialsViewModel(clientChooser, loginHelper, socialRegRouter, domikStatefulReporter);
    }
}
