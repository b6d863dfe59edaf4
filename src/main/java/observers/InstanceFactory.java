/*
 * A Callable that builds a new fragment on each call, picked by type. firstFactory and
 * secondFactory are shared instances for types 0 and 1.
 */
package observers;

import com.yandex.passport.internal.ui.domik.captcha.CaptchaFragment;
import com.yandex.passport.internal.ui.domik.routing.socialcredentials.SocialRegCredentialsFragment;

import java.util.concurrent.Callable;

public final class InstanceFactory implements Callable {
    public final int type;

    public static final InstanceFactory firstFactory = new InstanceFactory(0);
    public static final InstanceFactory secondFactory = new InstanceFactory(1);

    @Override
    public final Object call() {
        // Type 0 yields CaptchaFragment; every other type, not only 1, yields
        // SocialRegCredentialsFragment.
        switch (type) {
            case 0:
                return new CaptchaFragment();
            default:
                return new SocialRegCredentialsFragment();
        }
    }

    public InstanceFactory(int type) {
        this.type = type;
    }
}
