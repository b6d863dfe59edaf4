/*
 * Describes one remote-config parameter as a stateless singleton. It has a fixed snake-case key, a
 * featureflags path and a Boolean.FALSE default. Name and type are delegated to
 * ConfigParameter.DefaultImpls, passing this instance.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class PurchaseProgressFlag implements ConfigParameter {
    /**
     * Created once at class initialization; the class keeps no fields.
     */
    public static final PurchaseProgressFlag INSTANCE = new PurchaseProgressFlag();

    @Override
    public String getPath() {
        return "featureflags/purchaseProgressEnabled";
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
        return "purchase_progress";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
