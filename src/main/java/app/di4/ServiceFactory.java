/*
 * Returns one of two objects depending on the id fixed at construction. With id 0 it wraps the
 * provider's value in a new DefaultPaymentFlowHandler. With any other id it returns the provider's
 * value itself as a SystemStateHandler.
 */
package app.di4;

import service.ServiceModule;
import app.android.res.Navigator;
import dagger.internal.Factory;
import di.Provider;
import purchase.flow.DefaultPaymentFlowHandler;
import ru.syreno.domain.systemstate.SystemStateHandler;

public final class ServiceFactory implements Factory {
    public final int id;
    public final ServiceModule module;
    public final Provider<Navigator> navigatorProvider;

    public ServiceFactory(
            ServiceModule serviceModule,
            Provider provider,
            int i) {
        this.id = i;
        // Both branches assign the same values, so the test on 1 changes no field. Only the test
        // on 0 in get() picks the result.
        if (i != 1) {
            this.module = serviceModule;
            this.navigatorProvider = provider;
        } else {
            this.module = serviceModule;
            this.navigatorProvider = provider;
        }
    }

    @Override
    public Object get() {
        // For example, id 1 or 2 returns the provider's value cast to SystemStateHandler, which
        // throws ClassCastException if the value is not one.
        if (this.id != 0) {
            SystemStateHandler systemStateHandler = (SystemStateHandler) this.navigatorProvider.get();
            return systemStateHandler;
        }

        Navigator navigator = this.navigatorProvider.get();
        return new DefaultPaymentFlowHandler(navigator);
    }
}
