/*
 * Observable holder of the current User for a UserObserver. When a write moves from no
 * subscription to a subscription, it requests a queue restore with reason "subscription plus".
 */
package auth.observers;

import com.yandex.music.sdk.authorizer.data.User;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class UserDelegate extends ObservableProperty<Object> {
    public final UserObserver observer;

    public UserDelegate(Object obj, UserObserver observer) {
        // The held value always starts as null, whatever obj is passed.
        super(null);
        this.observer = observer;
    }

    @Override
    public void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        User newUser = (User)newValue;
        User prevUser = (User)oldValue;
        // A null user counts as having no subscription. Example: null to a subscribed user fires;
        // a subscribed user to null, or subscribed to subscribed, does not.
        boolean hadPlus = prevUser != null && prevUser.getHasSubscription() ? true : false;
        boolean hasPlus = newUser != null && newUser.getHasSubscription() ? true : false;

        if (!hadPlus && hasPlus) {
            observer.callback.hasQueue("subscription plus");
        }
    }
}
