/*
 * Builds one of four RouterConfigurer binders for dependency injection, with the choice fixed by
 * an integer variant set at construction. The static createVariant0 to createVariant3 methods pick
 * the variant, get hands off to createInstance, and createInstance maps the variant to a binder
 * class and argument. Each get call constructs a fresh binder, since nothing is cached. The held
 * module is checked for null on every build but is not passed to the binder.
 */
package app.di3;

import app.routing.ModelBinder;
import app.routing.ScreenBinder;
import app.state2.StateLiveDataHelper;
import navigation.RouterConfigurer;

import java.util.Objects;

public final class NetworkServiceFactoryC implements dagger.internal.Factory {
    /**
     * Cases 0, 1 and 2 have their own branches; any other int, including 3 or a negative number,
     * falls to the default branch.
     */
    public final int variant;
    public final StateLiveDataHelper module;

    /**
     * Every branch stores the same module, so the variant only affects which binder createInstance
     * returns.
     */
    public NetworkServiceFactoryC(StateLiveDataHelper module, int index) {
        variant = index;
        if (variant != 1) {
            if (variant != 2) {
                if (variant != 3) {
                    this.module = module;
                    return;
                }
                this.module = module;
                return;
            }
            this.module = module;
            return;
        }
        this.module = module;
    }

    public static NetworkServiceFactoryC createVariant0(StateLiveDataHelper module) {
        return new NetworkServiceFactoryC(module, 0);
    }

    public static NetworkServiceFactoryC createVariant1(StateLiveDataHelper module) {
        return new NetworkServiceFactoryC(module, 1);
    }

    public static NetworkServiceFactoryC createVariant2(StateLiveDataHelper module) {
        return new NetworkServiceFactoryC(module, 2);
    }

    public static NetworkServiceFactoryC createVariant3(StateLiveDataHelper module) {
        return new NetworkServiceFactoryC(module, 3);
    }

    /**
     * Mapping: 0 gives ModelBinder(0), 1 gives ScreenBinder(1), 2 gives ModelBinder(2), and
     * anything else gives ModelBinder(3). A null module throws NullPointerException before any
     * binder is built.
     */
    public RouterConfigurer createInstance() {
        switch (variant) {

            case 0: {
                StateLiveDataHelper module = this.module;
                Objects.requireNonNull(module);
                return new ModelBinder(0);
            }

            case 1: {
                StateLiveDataHelper module = this.module;
                Objects.requireNonNull(module);
                return new ScreenBinder(1);
            }

            case 2: {
                StateLiveDataHelper module = this.module;
                Objects.requireNonNull(module);
                return new ModelBinder(2);
            }

            default: {
                StateLiveDataHelper module = this.module;
                Objects.requireNonNull(module);
                return new ModelBinder(3);
            }
        }
    }

    /**
     * All cases call createInstance, so get returns exactly what a direct createInstance call
     * would.
     */
    @Override
    public Object get() {
        switch (variant) {

            case 0: {
                return createInstance();
            }

            case 1: {
                return createInstance();
            }

            case 2: {
                return createInstance();
            }

            default: {
                return createInstance();
            }
        }
    }


}
