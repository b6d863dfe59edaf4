package app.di4;

import java.util.Objects;

import app.android.res.DeauthorizeFlow;
import app.navigation.SettingsNavigator;
import dagger.internal.Factory;
import ru.syreno.domain.stat.EventStat;
import ru.syreno.tv.presentation.user.LogoutActivity;

/**
 * Each get() produces a fresh LogoutViewModelFactory, bound to whatever LogoutActivity the
 * activity provider yields at that moment.
 */
public final class LogoutViewModelFactoryProvider implements Factory {
    public final zk.a_2<LogoutActivity> activityProvider;
    public final LogoutModule module;
    public final zk.a_2<DeauthorizeFlow> logoutHelperProvider;
    public final zk.a_2<EventStat> logoutStatProvider;
    public final zk.a_2<SettingsNavigator> directionsProvider;

    public LogoutViewModelFactoryProvider(LogoutModule logoutModule, zk.a_2<LogoutActivity> provider, zk.a_2<DeauthorizeFlow> provider2, zk.a_2<EventStat> provider3, zk.a_2<SettingsNavigator> provider4) {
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
        // The module is only null-checked and plays no part in the result.
        Objects.requireNonNull(logoutModule);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutActivity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deauthorizeFlow, "logoutHelper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventStat, "logoutStat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsNavigator, "directions");
        // The factory keeps the activity itself. The avatar extra is read from its intent later,
        // inside create(), not here.
        return new LogoutViewModelFactory(logoutActivity, deauthorizeFlow, eventStat, settingsNavigator);
    }
}
