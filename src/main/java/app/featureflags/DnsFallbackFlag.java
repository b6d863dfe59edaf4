/*
 * Describes one remote-config parameter as a stateless singleton. Its snake-case key and
 * featureflags path are fixed strings, and its default is Boolean.FALSE. Name and type are
 * delegated to ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import app.remoteconfig.ConfigParameter;
import app.remoteconfig.ConfigParameter.DefaultImpls;

import java.lang.reflect.Type;

public final class DnsFallbackFlag implements ConfigParameter {
    /**
     * The single instance, built when the class loads; it has no fields.
     */
    public static final DnsFallbackFlag INSTANCE = new DnsFallbackFlag();

    @Override
    public String getPath() {
        return "featureflags/yandexDnsFallbackEnabled";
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
        return "yandex_dns_fallback";
    }

    @Override
    public Type getType() {
        return DefaultImpls.getType(this);
    }
}
