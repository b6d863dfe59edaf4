/*
 * Builds one of four RouterConfigurer binders for dependency injection, with the choice fixed by
 * an integer variant set at construction. The static createVariant0 to createVariant3 methods pick
 * the variant, get hands off to createInstance, and createInstance maps the variant to a binder
 * class and argument. Each get call constructs a fresh binder, since nothing is cached. The held
 * module is checked for null on every build but is not passed to the binder.
 */
package app.di3;

import app.routing.CardBinder;
import app.routing.ViewModelBinder;
import app.state2.StateLiveDataHelper;
import navigation.RouterConfigurer;

import java.util.Objects;

public final class NetworkServiceFactoryA implements dagger.internal.Factory {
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
    public NetworkServiceFactoryA(StateLiveDataHelper module, int index) {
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

    public static NetworkServiceFactoryA createVariant0(StateLiveDataHelper module) {
        return new NetworkServiceFactoryA(module, 0);
    }

    public static NetworkServiceFactoryA createVariant1(StateLiveDataHelper module) {
        return new NetworkServiceFactoryA(module, 1);
    }

    public static NetworkServiceFactoryA createVariant2(StateLiveDataHelper module) {
        return new NetworkServiceFactoryA(module, 2);
    }

    public static NetworkServiceFactoryA createVariant3(StateLiveDataHelper module) {
        return new NetworkServiceFactoryA(module, 3);
    }

    /**
     * Mapping: 0 gives ViewModelBinder(0), 1 gives ViewModelBinder(1), 2 gives CardBinder(1), and
     * anything else gives ViewModelBinder(3). A null module throws NullPointerException before any
     * binder is built.
     */
    public RouterConfigurer createInstance() {
        switch (variant) {
            case 0: {
                StateLiveDataHelper module = this.module;
                Objects.requireNonNull(module);
                return new ViewModelBinder(0);
            }

            case 1: {
                StateLiveDataHelper module = this.module;
                Objects.requireNonNull(module);
                return new ViewModelBinder(1);
            }

            case 2: {
                StateLiveDataHelper module = this.module;
                Objects.requireNonNull(module);
                return new CardBinder(1);
            }

            default: {
                StateLiveDataHelper module = this.module;
                Objects.requireNonNull(module);
                return new ViewModelBinder(3);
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
