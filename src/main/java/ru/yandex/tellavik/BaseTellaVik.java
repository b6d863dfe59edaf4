/*
 * Loads the native library and forwards settings to it. initialize must run before the other
 * methods, since it loads the library, keeps the application context and gives the native side the
 * API key, then the eventLogger and platformInfo created with this instance. Each setter passes
 * one value straight to a native call, and setLogLevel also applies the level to SKLog.
 */
package ru.yandex.tellavik;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jni.NativeLoader;
import ru.yandex.tellavik.internal.EventLoggerImpl;
import ru.yandex.tellavik.internal.PlatformInfoImpl;
import ru.yandex.tellavik.internal.SKLog;

class BaseTellaVik {
    @Nullable
    public Context context;
    @NonNull
    public EventLoggerImpl eventLogger = new EventLoggerImpl();
    @NonNull
    public PlatformInfoImpl platformInfo = new PlatformInfoImpl();

    public BaseTellaVik() {
    }

    @NonNull
    public String getUuid() {
        return native_getUuid();
    }

    public void initialize(@NonNull final Context context, @NonNull final String apiKey) throws LibraryInitializationException {
        SKLog.logMethod();
        // Any load failure, Error included, is wrapped in LibraryInitializationException before a
        // native call is made.
        try {
            new NativeLoader().loadLibrary(context, "YandexTellaVikJni.4.14.6", null, null);
        } catch (Throwable throwable) {
            throw new LibraryInitializationException(throwable);
        }
        // The application context is kept, so an activity passed in is not held here.
        this.context = context.getApplicationContext();

        native_init(this.context, apiKey);
        native_setEventLogger(eventLogger);
        native_setPlatformInfo(platformInfo);
    }

    public void setDeviceId(@NonNull String deviceId) {
        native_setDeviceId(deviceId);
    }

    public void setLogLevel(LogLevel logLevel) {
        // The native side gets the ordinal, so reordering the LogLevel constants changes the
        // values it receives.
        native_setLogLevel(logLevel.ordinal());
        SKLog.setLogLevel(logLevel);
    }

    public void setUuid(@NonNull final String uuid) {
        native_setUuid(uuid);
    }

    private native void native_init(
            Context context, String apiKey
    );

    private native String native_getApiKey();

    private native String native_getDeviceId();

    private native String native_getDumpPath();

    private native void native_setDumpPath(String dumpPath);

    private native void native_setDeviceId(String deviceId);

    private native void native_setEventLogger(EventLogger logger);

    private native void native_setLogger(Logger logger);

    private native void native_setPlatformInfo(PlatformInfo platformInfo);

    private native void native_setLogLevel(int logLevel);

    private native String native_getUuid();

    private native void native_setUuid(String uuid);

    private static native String native_getVersion();
}
