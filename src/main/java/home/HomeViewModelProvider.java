/*
 * One Dagger factory class that serves two bindings, chosen by selector. With selector 0 it
 * fetches the navigation drawer view model from the activity's ViewModelStore, building it on
 * first use from the injected provider, then attaches the activity as lifecycle owner and sets the
 * navigator. With any other value it reads the same three providers as the activity, a
 * RouterFactory and a set of feature initializers, and asks AppHelpers for a FeatureRouter.
 */
package home;

import connect2.HdModule;

import androidx.lifecycle.ViewModelProvider;

import app.android.res.Navigator;

import app.utils2.AppHelpers;

import app.viewmodel.SingleViewModelFactory;

import java.util.Objects;
import java.util.Set;

import navigation.FeatureRouter;
import navigation.RouterFactory;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel;
import ru.syreno.tv.hd.presentation.home.HdHomeActivity;

public final class HomeViewModelProvider implements dagger.internal.Factory {
    public final HdModule module;
    public final javax.inject.Provider<HdHomeActivity> activityProvider;
    public final javax.inject.Provider<NavigationDrawerViewModel> navigationDrawerViewModelProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    // Picks which binding this factory provides; the providers are reused by both.
    public final int selector;

    /**
     * Takes raw providers so the same fields can carry different types per selector. Both branches
     * store them the same way, and the real types are recovered by casts in get.
     */
    public HomeViewModelProvider(HdModule hdModule, javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, int i) {
        this.selector = i;
        if (i != 1) {
            this.module = hdModule;
            this.activityProvider = provider;
            this.navigationDrawerViewModelProvider = provider2;
            this.navigatorProvider = provider3;
        } else {
            this.module = hdModule;
            this.activityProvider = provider;
            this.navigationDrawerViewModelProvider = provider2;
            this.navigatorProvider = provider3;
        }
    }

    @Override
    public Object get() {
        switch (selector) {
            case 0:
                HdModule hdModule = this.module;
                HdHomeActivity activity = this.activityProvider.get();
                // The provider itself is passed on rather than a value, so a view model is built
                // only when the store lacks one.
                javax.inject.Provider<NavigationDrawerViewModel> provider = this.navigationDrawerViewModelProvider;
                Navigator navigator = this.navigatorProvider.get();
                Objects.requireNonNull(hdModule);
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(provider, "provider");
                Intrinsics.checkNotNullParameter(navigator, "navigator");
                SingleViewModelFactory singleViewModelFactory = new SingleViewModelFactory(provider);
                // Returns the instance already stored for this activity when there is one;
                // SingleViewModelFactory is used only on the first request.
                BaseBaseViewModel baseViewModel = new ViewModelProvider(activity, singleViewModelFactory).get(NavigationDrawerViewModel.class);
                // Set on every get, like the navigator below, so a retained view model is bound to
                // the current activity.
                baseViewModel.setLifecycleOwner(activity);
                NavigationDrawerViewModel navigationDrawerViewModel = (NavigationDrawerViewModel) baseViewModel;
                navigationDrawerViewModel.setNavigator(navigator);
                return navigationDrawerViewModel;
            // Any selector other than 0 lands here, not only 1.
            default:
                HdModule hdModule2 = this.module;
                HdHomeActivity activity2 = (HdHomeActivity) this.activityProvider.get();
                // These casts depend on the component passing a RouterFactory provider second and
                // a Set provider third when selector is not 0; otherwise get throws
                // ClassCastException.
                RouterFactory routerFactory = (RouterFactory) (Object) this.navigationDrawerViewModelProvider.get();
                Set featureInitializers = (Set) this.navigatorProvider.get();
                Objects.requireNonNull(hdModule2);
                Intrinsics.checkNotNullParameter(activity2, "activity");
                Intrinsics.checkNotNullParameter(routerFactory, "routerFactory");
                Intrinsics.checkNotNullParameter(featureInitializers, "featureInitializers");
                FeatureRouter router = AppHelpers.obtainRouter(activity2, routerFactory, featureInitializers);
                // A null router from AppHelpers fails here with this message instead of reaching
                // the injection sites.
                Objects.requireNonNull(router, "Cannot return null from a non-@Nullable @Provides method");
                return router;
        }
    }
}
