/*
 * Runs after each change of the watched host-feature flag. It logs the new boolean and then calls
 * ConnectFacade.syncState for the same facade. Both the old and the new value are cast to Boolean,
 * so a value of another type throws.
 */
package connect;

import com.yandex.music.sdk.connect.ConnectFacade;
import com.yandex.music.sdk.connect.ConnectFacade$hostFeatureEnabled$2$1;
import com.yandex.music.sdk.connect.ConnectLogTags;

import kotlin.jvm.internal.Intrinsics;

import tl.l_2;

public final class HostFeatureEnabledObserver extends pl.b_2 {
    public final ConnectFacade facade;

    public HostFeatureEnabledObserver(Object initialValue, ConnectFacade connectFacade) {
        super(initialValue);
        this.facade = connectFacade;
    }

    @Override
    public void afterChange(l_2 kProperty, Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        ((Boolean) obj).booleanValue();
        ConnectLogTags.defaultTag.log(new ConnectFacade$hostFeatureEnabled$2$1(booleanValue));
        // Runs after the log entry, so the new flag value is recorded before the facade syncs on
        // it.
        ConnectFacade.syncState(this.facade);
    }
}
