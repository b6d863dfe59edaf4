/*
 * Describes one remote-config parameter as a stateless singleton. It has a fixed key, a path under
 * featureflags and a Boolean.FALSE default. Name and type are delegated to
 * ConfigParameter.DefaultImpls, passing this instance.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class SslTrustManagerFlag implements ConfigParameter {
    /**
     * Built once at class initialization and shared.
     */
    public static final SslTrustManagerFlag INSTANCE = new SslTrustManagerFlag();

    @Override
    public String getPath() {
        return "featureflags/yandexSslTrustManagerEnabled";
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
        return "yandex_ssl_trust_manager";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
