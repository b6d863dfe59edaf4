/*
 * Creates LogoutViewModel instances for the logout screen. Each one receives the avatar URL read
 * from the screen's launch intent, along with the logout helper, the stat and the navigation
 * object this factory holds.
 */
package app.di4;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.android.res.DeauthorizeFlow;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.content.UserAvatar;
import app.navigation.SettingsNavigator;
import ru.syreno.domain.stat.EventStat;
import ru.syreno.domain.viewmodel.LogoutViewModel;
import ru.syreno.tv.presentation.user.LogoutActivity;

public final class LogoutViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final LogoutActivity activity;
    public final DeauthorizeFlow logoutHelper;
    public final EventStat logoutStat;
    public final SettingsNavigator directions;

    public LogoutViewModelFactory(LogoutActivity logoutActivity, DeauthorizeFlow deauthorizeFlow, EventStat eventStat, SettingsNavigator settingsNavigator) {
        this.activity = logoutActivity;
        this.logoutHelper = deauthorizeFlow;
        this.logoutStat = eventStat;
        this.directions = settingsNavigator;
    }

    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        String str;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Only an exact match on LogoutViewModel.class is handled here. Any other class,
        // subclasses included, goes to NewInstanceFactory, which needs a public no-argument
        // constructor.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(modelClass, LogoutViewModel.class)) {
            T create = (T) super.create(modelClass);
            return create;
        }
        Activity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "<this>");
        // The intent is read at create time, so the avatar comes from whatever intent the activity
        // holds at that moment.
        Intent intent = activity.getIntent();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(intent, "intent");
        String stringExtra = intent.getStringExtra("USER_AVATAR_EXTRA");
        // A missing USER_AVATAR_EXTRA yields a null avatar URL. A present value is wrapped in
        // UserAvatar, and that object's avatarUrl is passed on.
        if (stringExtra == null) {
            str = null;
        } else {
            str = new UserAvatar(stringExtra).avatarUrl;
        }
        // The schedulers are passed main thread first, then io, and the trailing argument is null.
        return (T) new LogoutViewModel(str, this.logoutHelper, this.logoutStat, this.directions, AndroidSchedulers.mainThread(), Schedulers.io(), null);
    }
}
