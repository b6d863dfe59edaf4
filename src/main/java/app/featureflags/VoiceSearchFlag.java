/*
 * Describes one Boolean remote-config parameter, false by default, as a single shared instance;
 * path and key are constants, and override key and type are delegated to
 * ConfigParameter.DefaultImpls.
 */
package app.featureflags;

import java.lang.reflect.Type;

import app.remoteconfig.ConfigParameter;

/**
 * Признак необходимости использования голосового поиска.
 */
public final class VoiceSearchFlag implements ConfigParameter {
    public static final VoiceSearchFlag INSTANCE = new VoiceSearchFlag();

    @Override
    public Object getDefaultValue() {
        return Boolean.FALSE;
    }

    @Override
    public String getPath() {
        // Path and key are independent strings, so each must be edited on its own.
        return "featureflags/yandexVoiceSearchEnabled";
    }

    @Override
    public String getOverrideKey() {
        return ConfigParameter.DefaultImpls.getOverrideKey(this);
    }

    @Override
    public String getKey() {
        return "yandex_voice_search";
    }

    @Override
    public Type getType() {
        return ConfigParameter.DefaultImpls.getType(this);
    }
}
