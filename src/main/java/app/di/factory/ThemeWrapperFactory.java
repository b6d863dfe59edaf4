/*
 * Dagger factory that builds one of nine object types from a single provider, chosen by the kind
 * code fixed at construction. get resolves the provider, casts the value to what that kind needs
 * and wraps it in a new object on every call. Kind 0 re-themes a ContextThemeWrapper with the Div
 * theme style. The create helper fixes kind 8, which turns a FeatureRouter into a RouterHolder.
 */
package app.di.factory;

import android.content.Context;
import android.view.ContextThemeWrapper;

import app.analytics.DeepLinkAnalytics;
import app.analytics.PersonCardAnalytics;
import app.analytics.ScreenAnalytics;
import app.analytics.WatchNextAnalytics;
import app.android.res.ContextHolder;
import app.navigation.SettingsNavigator;

import com.yandex.mobile.ads.R;

import obberel.BaseBinder;
import obberel.PlainViewBinder;

import inject.Provider;

import navdrawer.RouterHolder;
import navigation.FeatureRouter;

import ru.syreno.analytics.evgen.EvgenAnalytics;

public final class ThemeWrapperFactory
implements dagger.internal.Factory {
    public final Provider provider;
    /**
     * Values 0 to 7 pick explicit cases, and 8 or any other value reaches the default. A provider
     * whose value does not match the cast of the chosen kind makes get throw ClassCastException.
     */
    public final int kind;

    public ThemeWrapperFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    public static ThemeWrapperFactory create(Provider<FeatureRouter> provider) {
        return new ThemeWrapperFactory(provider, 8);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                ContextThemeWrapper wrapper = (ContextThemeWrapper) this.provider.get();
                // Wraps the provided wrapper instead of replacing it, so the Div theme style is
                // layered over the theme the wrapper already carries.
                return new ContextThemeWrapper(wrapper, R.style.Div_Theme);
            }
            case 1: {
                BaseBinder baseBinder = (BaseBinder) this.provider.get();
                return new PlainViewBinder(baseBinder);
            }
            case 2: {
                EvgenAnalytics analytics = (EvgenAnalytics) this.provider.get();
                return new DeepLinkAnalytics(analytics);
            }
            case 3: {
                EvgenAnalytics analytics = (EvgenAnalytics) this.provider.get();
                return new PersonCardAnalytics(analytics);
            }
            case 4: {
                EvgenAnalytics analytics = (EvgenAnalytics) this.provider.get();
                return new ScreenAnalytics(analytics);
            }
            case 5: {
                EvgenAnalytics analytics = (EvgenAnalytics) this.provider.get();
                return new WatchNextAnalytics(analytics);
            }
            case 6: {
                FeatureRouter router = (FeatureRouter) this.provider.get();
                return new SettingsNavigator(router);
            }
            case 7: {
                Context context = (Context) this.provider.get();
                return new ContextHolder(context);
            }
            // Handles kind 8, the value create uses, as well as any unlisted kind.
            default: {
                FeatureRouter router = (FeatureRouter) this.provider.get();
                return new RouterHolder(router);
            }
        }
    }
}
