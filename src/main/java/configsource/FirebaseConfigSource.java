/*
 * Reads config values from the delegate by key.getKey(), with no caching and a fixed priority of
 * 10. Simple types are fetched as their own class. Other classes are fetched as a string and
 * parsed with Gson. A null or unparsable result makes resolve return null, and each value returned
 * is wrapped with Source.Firebase.
 */
package configsource;

import app.playback3.PlayerListener;

import com.google.gson.Gson;

import config2.ConfigKey;
import config2.ConfigSource;

import kotlin.ResultKt;

import java.lang.reflect.Type;

import kotlin.Result;

import ru.syreno.config.ConfigValue;

public final class FirebaseConfigSource implements ConfigSource {
    public final PlayerListener firebaseDelegate;
    public final Gson gson;
    public final int priority;

    @Override
    public <T> ConfigValue<T> resolve(ConfigKey<T> key) {
        Object object = null;
        Type type = key.getType();
        Object newObject = type instanceof Class ? (Class) type : null;
        Class valueClass = (Class) newObject;
        // Plain values and types that are not a class are read directly; anything else is parsed from a JSON string
        boolean bl = true;
        if (valueClass != null) {
            // These classes are final, so isAssignableFrom matches only the exact class.
            // Boolean.class or int.class is read directly, while List.class or a model class takes
            // the string-and-parse path. For a parameterized type valueClass is null, and that
            // null is what getExtra receives.
            bl = int.class.isAssignableFrom(valueClass) || Integer.class.isAssignableFrom(valueClass) || long.class.isAssignableFrom(valueClass) || Long.class.isAssignableFrom(valueClass) || float.class.isAssignableFrom(valueClass) || Float.class.isAssignableFrom(valueClass) || double.class.isAssignableFrom(valueClass) || Double.class.isAssignableFrom(valueClass) || boolean.class.isAssignableFrom(valueClass) || Boolean.class.isAssignableFrom(valueClass) || String.class.isAssignableFrom(valueClass);
        }
        boolean isPrimitive = bl;
        if (isPrimitive) {
            object = this.firebaseDelegate.getExtra(key.getKey(), valueClass);
        } else {
            Object source = this.firebaseDelegate.getExtra(key.getKey(), String.class);
            String string = (String) source;
            newObject = string != null ? this.deserializeString(string, key.getType()) : null;
            source = newObject;
            object = source;
        }
        Object value = object;
        return value != null ? new ConfigValue(ConfigValue.Source.Firebase, value) : null;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    /**
     * Parse failures are logged under the class tag and turned into null, so a malformed JSON
     * string looks the same as a missing value.
     */
    private <T> T deserializeString(String serialized, Type type) {
        Object t;
        Gson string = gson;
        try {
            t = string.fromJson(serialized, type);
        }
        catch (Throwable throwable) {
            t = ResultKt.createFailure(throwable);
        }
        Object value = t;
        Throwable throwable = (value instanceof Result.Failure ? ((Result.Failure) value).exception : null);
        if (throwable != null) {
            xz.a_2.b_2 logTree = xz.a_2.a;
            logTree.x("FirebaseConfigSource");
            logTree.e(throwable);
        }
        return value instanceof Result.Failure ? null : (T) value;
    }

    public FirebaseConfigSource(PlayerListener firebaseDelegate, Gson gson) {
        this.firebaseDelegate = firebaseDelegate;
        this.gson = gson;
        this.priority = 10;
    }
}
