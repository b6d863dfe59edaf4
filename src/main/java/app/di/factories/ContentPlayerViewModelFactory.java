/*
 * Supplies the player view model for dependency injection. Each get() pulls a fragment, a
 * ViewModelProvider.Factory and a Navigator from its providers. It then looks up
 * BaseContentPlayerViewModel in the fragment's view model store, through a ViewModelProvider built
 * from that fragment and factory, and returns it. The held module object takes part only in a null
 * check. All three providers are called before any check runs, so each one is invoked even when a
 * later check throws.
 */
package app.di.factories;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import app.android.res.Navigator;
import dagger.internal.Factory;
import ru.syreno.domain.viewmodel.BaseContentPlayerViewModel;
import ru.syreno.domain.viewmodel.LeanbackBasePlayerViewModel;
import ru.syreno.tv.presentation.player.ContentPlayerFragment;

/**
 * Resolves the player ViewModel for ContentPlayerFragment and sets the navigator on it.
 */
public final class ContentPlayerViewModelFactory implements Factory {
    public final GradientBadgeDrawable module;
    public final javax.inject.Provider<ContentPlayerFragment> fragmentProvider;
    public final javax.inject.Provider<ViewModelProvider.Factory> factoryProvider;
    public final javax.inject.Provider<Navigator> navigatorProvider;

    public ContentPlayerViewModelFactory(GradientBadgeDrawable module, javax.inject.Provider<ContentPlayerFragment> fragmentProvider, javax.inject.Provider<ViewModelProvider.Factory> factoryProvider, javax.inject.Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        GradientBadgeDrawable gradientBadgeDrawable = this.module;
        // The providers are asked again on every get(), so the lookup uses whatever instance each
        // one returns at that moment.
        ContentPlayerFragment contentPlayerFragment = this.fragmentProvider.get();
        ViewModelProvider.Factory factory = this.factoryProvider.get();
        Navigator navigator = this.navigatorProvider.get();
        Objects.requireNonNull(gradientBadgeDrawable);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentPlayerFragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(factory, "factory");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // ViewModelProvider returns the instance already stored for this class in the fragment's
        // store and uses factory only when none exists, so repeated calls on one fragment give the
        // same view model.
        LeanbackBasePlayerViewModel baseContentPlayerViewModel = (BaseContentPlayerViewModel) new ViewModelProvider(contentPlayerFragment, factory).get(BaseContentPlayerViewModel.class);
        Objects.requireNonNull(baseContentPlayerViewModel);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        // An instance reused from the store receives the current navigator on every get().
        baseContentPlayerViewModel.setNavigator(navigator);
        return baseContentPlayerViewModel;
    }
}
