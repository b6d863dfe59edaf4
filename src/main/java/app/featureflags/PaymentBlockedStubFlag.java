/*
 * Describes one remote-config parameter as a stateless singleton. It has a fixed snake-case key, a
 * featureflags path and a Boolean.FALSE default. Name and type are delegated to
 * ConfigParameter.DefaultImpls with this instance.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class PaymentBlockedStubFlag implements ConfigParameter {
    /**
     * Created once when the class initializes; it has no state of its own.
     */
    public static final PaymentBlockedStubFlag INSTANCE = new PaymentBlockedStubFlag();

    @Override
    public String getPath() {
        return "featureflags/paymentBlockedStubEnabled";
    }

    @Override
    public String getName() {
        return DefaultImpls.getName(this);
    }

    @Override
    public Object getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public String getKey() {
        return "payment_blocked_stub";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
