package user.access;

import com.yandex.music.sdk.api.user.AccessLevel;
import com.yandex.music.sdk.api.user.GlobalAccessEventListener;
import com.yandex.music.sdk.engine.frontend.user.HostUserControl;
import com.yandex.music.sdk.engine.frontend.user.HostUserControl$globalAccessEventListener$1$1;

import runtime.Checks;

/**
 * Forwards global access-denied events to the host user control, which republishes them to its own
 * listeners with the same level and reason.
 */
public final class AccessEventForwarder implements GlobalAccessEventListener {
    public final HostUserControl hostUserControl;

    public AccessEventForwarder(HostUserControl hostUserControl) {
        this.hostUserControl = hostUserControl;
    }

    @Override
    public final void onAccessDenied(AccessLevel accessLevel, GlobalAccessEventListener.Reason reason) {
        HostUserControl control = this.hostUserControl;
        Checks.checkNotNullParameter(control, "this$0");
        Checks.checkNotNullParameter(accessLevel, "accessLevel");
        Checks.checkNotNullParameter(reason, "reason");
        control.publisher.dispatch(new HostUserControl$globalAccessEventListener$1$1(accessLevel, reason));
    }
}
