package connect2;

import com.yandex.music.sdk.api.user.UserControlEventListener;
import com.yandex.music.sdk.helper.ui.SubscriptionExpireSupervisor;

import kotlin.jvm.internal.Intrinsics;

import music.user.MusicUserApi;
import music.user.User2;
import music.user.UserControlListener;

public final class SubscriptionExpireListener implements UserControlListener {

    public final SubscriptionExpireSupervisor supervisor;

    public SubscriptionExpireListener(SubscriptionExpireSupervisor supervisor) {
        this.supervisor = supervisor;
    }

    /**
     * User2 changes are ignored; only errors trigger a recheck.
     */
    @Override
    public void onUserChanged(User2 user) {
    }

    @Override
    public void onError(UserControlEventListener.ErrorType error) {
        Intrinsics.checkNotNullParameter(error, "error");
        SubscriptionExpireSupervisor supervisor = this.supervisor;
        MusicUserApi userControl = supervisor.getUserControl();
        // Without a user control nothing is rechecked. Otherwise the current user is passed to
        // SubscriptionExpireSupervisor.scheduleSync.
        if (userControl != null) {
            supervisor.scheduleSync(userControl.getCurrentUser());
        }
    }
}
