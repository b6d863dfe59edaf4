/*
 * Describes one remote-config parameter as a stateless singleton. It has a fixed snake-case key, a
 * featureflags path and a Boolean.FALSE default. Name and type are delegated to
 * ConfigParameter.DefaultImpls with this instance.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class SubscriptionPromocodesFlag implements ConfigParameter {
    /**
     * Created once at class initialization; the class has no fields.
     */
    public static final SubscriptionPromocodesFlag INSTANCE = new SubscriptionPromocodesFlag();

    @Override
    public String getPath() {
        return "featureflags/subscriptionPromocodesEnabled";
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
        return "subscription_promocodes";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
