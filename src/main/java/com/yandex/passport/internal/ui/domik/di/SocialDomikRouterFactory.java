package com.yandex.passport.internal.ui.domik.di;

import com.yandex.passport.a.u.i.di.DomikModule;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.DomikRouter;
import com.yandex.passport.internal.ui.domik.routing.SocialRegRouter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the social registration's router of a sign-in flow.
 */
public final class SocialDomikRouterFactory implements Factory<SocialRegRouter> {
    private final Provider<CommonViewModel> commonViewModelProvider;
    private final Provider<ExperimentsSchema> experimentsSchemaProvider;
    private final Provider<DomikRouter> domikRouterProvider;

    public SocialDomikRouterFactory(Provider<CommonViewModel> commonViewModelProvider, Provider<ExperimentsSchema> experimentsSchemaProvider, Provider<DomikRouter> domikRouterProvider) {
        this.commonViewModelProvider = commonViewModelProvider;
        this.experimentsSchemaProvider = experimentsSchemaProvider;
        this.domikRouterProvider = domikRouterProvider;
    }

    public static SocialDomikRouterFactory create(DomikModule module, Provider<CommonViewModel> commonViewModelProvider, Provider<ExperimentsSchema> experimentsSchemaProvider, Provider<DomikRouter> domikRouterProvider) {
        return new SocialDomikRouterFactory(commonViewModelProvider, experimentsSchemaProvider, domikRouterProvider);
    }

    @Override
    public SocialRegRouter get() {
        return new SocialRegRouter(commonViewModelProvider.get(), experimentsSchemaProvider.get(), domikRouterProvider.get());
    }
}
