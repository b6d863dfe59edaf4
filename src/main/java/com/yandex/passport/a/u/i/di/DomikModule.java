/*
 * Holds the four values it is constructed with (login properties, the shared CommonViewModel, the
 * master accounts and frozen experiments) and builds routers and progress counters from them plus
 * injected services. The getters feed CommonViewModelFactory, FrozenExperimentsFactory and
 * LoginPropertiesFactory, and provideDomikRouter feeds DomikRouterFactory. provideDomikRouter is
 * the only method that reads the account list.
 */
package com.yandex.passport.a.u.i.di;

import com.yandex.passport.api.PassportWebAmProperties;
import com.yandex.passport.account.ContextUtils;
import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.accounts.refresh.AccountsSource;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;
import com.yandex.passport.analytics.EventReporter;
import com.yandex.passport.database.PreferencesHelper;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.preferences.FrozenExperiments;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.ui.domik.lite.LiteRegRouter;
import com.yandex.passport.internal.ui.domik.smartlock.ProgressCounter;
import com.yandex.passport.internal.ui.domik.smartlock.WebAmEligibility;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;

import java.util.List;

public final class DomikModule {
    public final CommonViewModel commonViewModel;
    public final FrozenExperiments frozenExperiments;
    public final LoginProperties loginProperties;
    public final List<MasterAccount> masterAccounts;

    public DomikModule(LoginProperties loginProperties, CommonViewModel commonViewModel, List<? extends MasterAccount> list, FrozenExperiments frozenExperiments) {
        this.loginProperties = loginProperties;
        this.commonViewModel = commonViewModel;
        // The list is kept by reference as passed in. The cast changes only the declared generic
        // type and neither checks nor copies the elements.
        this.masterAccounts = (List<MasterAccount>) list;
        this.frozenExperiments = frozenExperiments;
    }

    public CommonViewModel getCommonViewModel() {
        return this.commonViewModel;
    }

    public FrozenExperiments getFrozenExperiments() {
        return this.frozenExperiments;
    }

    public LoginProperties getLoginProperties() {
        return this.loginProperties;
    }

    /**
     * The sign-in's in-progress flag; one counter serves every flow, whatever its properties.
     */
    public ProgressCounter createProgressCounter(PreferencesHelper preferencesHelper, LoginProperties loginProperties) {
        // The loginProperties argument is ignored here, so a counter is always returned, unlike
        // provideProgressCounter, which may return null.
        return new ProgressCounter(preferencesHelper);
    }

    public LiteRegRouter provideLiteRegRouter(CommonViewModel commonViewModel, DomikRouter domikRouter, ExperimentsSchema experimentsSchema) {
        return new LiteRegRouter(commonViewModel, domikRouter, experimentsSchema);
    }

    /**
     * The arguments arrive in a different order than in provideLiteRegRouter, matching this
     * router's constructor order.
     */
    public SocialRegRouter provideSocialRegRouter(CommonViewModel commonViewModel, ExperimentsSchema experimentsSchema, DomikRouter domikRouter) {
        return new SocialRegRouter(commonViewModel, experimentsSchema, domikRouter);
    }

    // No counter when the web view crash fallback is switched off
    public ProgressCounter provideProgressCounter(PreferencesHelper preferencesHelper, LoginProperties loginProperties) {
        // Worked cases: with no web AM properties, a new counter is returned. With properties
        // whose ignoreWebViewCrashFallback() is false, a counter is also returned. Only properties
        // with that flag true give null, so callers of this method must handle a null counter.
        PassportWebAmProperties webAmProperties = loginProperties.getWebAmProperties();
        // The conditional reduces to: properties are present and the flag is set.
        if ((webAmProperties == null || !webAmProperties.ignoreWebViewCrashFallback()) ? false : true) {
            return null;
        }
        return new ProgressCounter(preferencesHelper);
    }

    public DomikRouter provideDomikRouter(CommonViewModel commonViewModel, ExperimentsSchema experimentsSchema, LoginProperties loginProperties, DomikStatefulReporter domikStatefulReporter, EventReporter eventReporter, ContextUtils contextUtils, AccountsSource accountsSource, WebAmEligibility webAmEligibility) {
        // The stored master account list is passed as the fifth constructor argument, between the
        // stateful reporter and the event reporter. Every other argument comes straight from the
        // caller.
        return new DomikRouter(commonViewModel, experimentsSchema, loginProperties, domikStatefulReporter, this.masterAccounts, eventReporter, contextUtils, accountsSource, webAmEligibility);
    }
}
