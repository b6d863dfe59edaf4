/*
 * Supplies a LogoutViewModelFactory built from the logout activity, DeauthorizeFlow, EventStat and
 * SettingsNavigator drawn from injected providers. get() resolves all four, null-checks them along
 * with the module, and constructs a new factory on each call, so no factory is shared between
 * calls.
 */
package app.di4;

import java.util.Objects;

import app.android.res.DeauthorizeFlow;
import app.navigation.SettingsNavigator;
import dagger.internal.Factory;
import ru.syreno.domain.stat.EventStat;
import ru.syreno.tv.presentation.user.LogoutActivity;

public final class LogoutViewModelFactoryProvider implements Factory {
    public final javax.inject.Provider<LogoutActivity> activityProvider;
    /**
     * Kept only for the null check in get(); nothing is read from it.
     */
    public final LogoutModule module;
    public final javax.inject.Provider<DeauthorizeFlow> logoutHelperProvider;
    public final javax.inject.Provider<EventStat> logoutStatProvider;
    public final javax.inject.Provider<SettingsNavigator> directionsProvider;

    public LogoutViewModelFactoryProvider(LogoutModule logoutModule, javax.inject.Provider<LogoutActivity> provider, javax.inject.Provider<DeauthorizeFlow> provider2, javax.inject.Provider<EventStat> provider3, javax.inject.Provider<SettingsNavigator> provider4) {
        this.module = logoutModule;
        this.activityProvider = provider;
        this.logoutHelperProvider = provider2;
        this.logoutStatProvider = provider3;
        this.directionsProvider = provider4;
    }

    @Override
    public Object get() {
        LogoutModule logoutModule = this.module;
        LogoutActivity logoutActivity = this.activityProvider.get();
        DeauthorizeFlow deauthorizeFlow = this.logoutHelperProvider.get();
        EventStat eventStat = this.logoutStatProvider.get();
        SettingsNavigator settingsNavigator = this.directionsProvider.get();
        // A null module throws NullPointerException. Each later check names the factory's
        // parameter, so a null DeauthorizeFlow is reported as logoutHelper.
        Objects.requireNonNull(logoutModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deauthorizeFlow, "logoutHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventStat, "logoutStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsNavigator, "directions");
        // The argument order matches the factory's constructor: activity, helper, stat, navigator.
        return new LogoutViewModelFactory(logoutActivity, deauthorizeFlow, eventStat, settingsNavigator);
    }
}
