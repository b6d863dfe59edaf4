/*
 * Wraps Firebase Analytics, Installations, Crashlytics and Remote Config behind the PlayerListener
 * methods, creating all four lazily on first use. Each of the other public methods calls
 * ensureInitialized first and then works only with whichever service fields are non-null, so a
 * service whose setup threw is skipped without an error. Results come back in three ways. Task
 * listeners on the main thread serve setCallbacks. Fire-and-forget Task chains or executors serve
 * seekTo, sendEvent and record. getExtra reads the Remote Config store synchronously.
 * Initialization failures go to Crashlytics, when it was already created, and then to the onError
 * callback given at construction.
 */
package app.analytics3;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

import kotlin.Unit;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.internal.common.f_2;
import com.google.firebase.crashlytics.internal.common.g_2;
import com.google.firebase.crashlytics.internal.common.r_2;
import com.google.firebase.crashlytics.internal.common.t_2;
import com.google.firebase.remoteconfig.internal.c_2;

import app.analytics2.CrashlyticsHolder;

import experiments.ExperimentsContainer;

import configstore.ConfigValueStore;

import configvalues.ConfigValue;

import app.AppRegistry;

import com.google.android.gms.tasks.Task;

import startup.ServicesInitializer;
import startup.ServicesWarmup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import app.callbacks2.CallbackAdapter;
import app.callbacks2.ActionDispatcher2;

import app.rules.AnalyticsCore;
import app.rules.MovieCardPresenter;

import kotlin.jvm.functions.Function1;

import app.core2.SeekTask;

import app.music.ConsumerAdapter;

import app.playback3.PlayerListener;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAnalyticsHelper implements PlayerListener {
    public final Context context;
    /**
     * Receives any Exception thrown during initialization; it is invoked inside the synchronized
     * block of ensureInitialized, while the lock on this helper is held.
     */
    public final Function1<Exception, Unit> onError;
    /**
     * Becomes true only after every initialization step succeeds; it is read without the lock as
     * the fast path of double-checked locking, which depends on it being volatile.
     */
    public volatile boolean initialized;
    /**
     * The service fields are assigned inside the lock and read by other threads without it. A
     * field can already be non-null while initialized is still false, if a later step threw.
     */
    public volatile FirebaseAnalytics analytics;
    public volatile com.google.firebase.remoteconfig.a_2 remoteConfig;
    public volatile CrashlyticsHolder crashlytics;
    /**
     * Assigned together with the other services during initialization and read only after
     * ensureInitialized has run.
     */
    public com.google.firebase.installations.a_2 installations;

    /**
     * The cast only narrows the declared wildcard type for storage; the same function object is
     * kept.
     */
    public FirebaseAnalyticsHelper(Context context, Function1<? super Exception, Unit> onError) {
        this.context = context;
        this.onError = (Function1<Exception, Unit>) onError;
    }

    // PlayerListener.setCallbacks
    @Override
    public void setCallbacks(Function1<? super String, Unit> callback, Function1<? super Throwable, Unit> errorCallback) {
        // If Installations is unavailable, neither callback ever fires.
        ensureInitialized();
        if (installations != null) {
            // getId returns an asynchronous Task, and both listeners run on
            // TaskExecutors.MAIN_THREAD, so the callbacks fire on the main thread and not on the
            // caller's thread. A failed lookup with a null errorCallback reaches no one.
            Task<String> idTask = installations.getId();
            if (idTask != null) {
                Task<String> task = idTask;
                // Add success callback
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CallbackAdapter(v -> callback.invoke((String) v), 2));
                // Add error callback if provided
                if (errorCallback != null) {
                    task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ConsumerAdapter(errorCallback, 2));
                }
            }
        }
    }

    // PlayerListener.seekTo
    @Override
    public void seekTo(long millis) {
        ensureInitialized();
        // Chains the work without blocking. continueWithTask runs SeekTask with millis on executor
        // config.c once the first Task completes, whether it succeeded or failed. onSuccessTask
        // skips its continuation after a failure, so ActionDispatcher2 runs only when both earlier
        // steps succeed. The middle step replaces their result with null. The final Task is not
        // kept, so no failure reaches the caller.
        if (remoteConfig != null) {
            c_2 config = remoteConfig.f;
            config.e.b().continueWithTask(config.c, new SeekTask(config, millis)).onSuccessTask(
                r -> Tasks.forResult(null)).onSuccessTask(new ActionDispatcher2(remoteConfig));
        }
    }

    // PlayerListener.sendEvent
    @Override
    public void sendEvent(String eventName, String eventData) {
        ensureInitialized();
        // The event goes to the core's executor, so this method returns before MovieCardPresenter
        // runs; requireNonNull throws NullPointerException if the analytics object has no core.
        if (analytics != null) {
            AnalyticsCore core = analytics.a;
            Objects.requireNonNull(core);
            core.executor.execute(new MovieCardPresenter(core, null, eventName, eventData, false));
        }
    }

    // PlayerListener.getExtra
    @Override
    public <T> T getExtra(String key, Class<T> type) {
        // Returns null when Remote Config is absent or when the key is in neither the active nor
        // the default configs. The unknown-key check comes before the type checks, so an
        // unsupported type with an unknown key returns null rather than throwing.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(type, "clazz");
        ensureInitialized();

        com.google.firebase.remoteconfig.a_2 remoteConfig = this.remoteConfig;
        if (remoteConfig != null) {
            ConfigValueStore configStore = remoteConfig.g;

            // Collect every known key with its value and source
            HashSet<String> keys = new HashSet<>();
            // The known keys are the union of the active and default keys, so a key present only
            // in the defaults still counts as known.
            keys.addAll(ConfigValueStore.getKeys(configStore.activeConfigs));
            keys.addAll(ConfigValueStore.getKeys(configStore.defaultConfigs));
            // Each entry is tagged 2 when the active configs hold it, 1 when only the defaults do,
            // and 0 otherwise. onValueRead runs for every key with an active value on each call,
            // not only for the requested key.
            HashMap<String, ConfigValue> values = new HashMap<>();
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String name = iterator.next();
                String activeValue = ConfigValueStore.getString(configStore.activeConfigs, name);
                ConfigValue value;
                if (activeValue != null) {
                    configStore.onValueRead(name, ConfigValueStore.getContainer(configStore.activeConfigs));
                    value = new ConfigValue(activeValue, 2);
                } else {
                    String defaultValue = ConfigValueStore.getString(configStore.defaultConfigs, name);
                    if (defaultValue != null) {
                        value = new ConfigValue(defaultValue, 1);
                    } else {
                        ConfigValueStore.logMissing(name, "FirebaseRemoteConfigValue");
                        value = new ConfigValue("", 0);
                    }
                }
                values.put(name, value);
            }

            // Unknown keys yield null
            if (!values.containsKey(key)) {
                return null;
            }

            // Check if the requested type is Integer
            if (int.class.isAssignableFrom(type) || Integer.class.isAssignableFrom(type)) {
                // Integer and Long both read through remoteConfig.b(key), and Float and Double
                // through remoteConfig.a(key). Each check accepts the primitive and the boxed
                // class, so int.class and Integer.class give the same result.
                return (T) Integer.valueOf((int) remoteConfig.b(key));
            }
            
            // Check if the requested type is Long
            if (long.class.isAssignableFrom(type) || Long.class.isAssignableFrom(type)) {
                return (T) Long.valueOf(remoteConfig.b(key));
            }
            
            // Check if the requested type is Float
            if (float.class.isAssignableFrom(type) || Float.class.isAssignableFrom(type)) {
                return (T) Float.valueOf((float) remoteConfig.a(key));
            }
            
            // Check if the requested type is Double
            if (double.class.isAssignableFrom(type) || Double.class.isAssignableFrom(type)) {
                return (T) Double.valueOf(remoteConfig.a(key));
            }
            
            // Check if the requested type is Boolean
            if (boolean.class.isAssignableFrom(type) || Boolean.class.isAssignableFrom(type)) {
                // An active value wins only if it matches TRUE_PATTERN or FALSE_PATTERN, and only
                // then is onValueRead reported. An active value matching neither falls through to
                // the default. For example, such a value with a default matching TRUE_PATTERN
                // returns true without any onValueRead.
                String activeValue = ConfigValueStore.getString(configStore.activeConfigs, key);
                if (activeValue != null) {
                    if (ConfigValueStore.TRUE_PATTERN.matcher(activeValue).matches()) {
                        configStore.onValueRead(key, ConfigValueStore.getContainer(configStore.activeConfigs));
                        return (T) Boolean.TRUE;
                    }
                    if (ConfigValueStore.FALSE_PATTERN.matcher(activeValue).matches()) {
                        configStore.onValueRead(key, ConfigValueStore.getContainer(configStore.activeConfigs));
                        return (T) Boolean.FALSE;
                    }
                }
                String defaultValue = ConfigValueStore.getString(configStore.defaultConfigs, key);
                if (defaultValue != null) {
                    if (ConfigValueStore.TRUE_PATTERN.matcher(defaultValue).matches()) {
                        return (T) Boolean.TRUE;
                    }
                    // A default matching neither pattern is logged as missing and still yields
                    // false, the same result as having no default at all.
                    if (!ConfigValueStore.FALSE_PATTERN.matcher(defaultValue).matches()) {
                        ConfigValueStore.logMissing(key, "Boolean");
                    }
                    return (T) Boolean.FALSE;
                }
                ConfigValueStore.logMissing(key, "Boolean");
                return (T) Boolean.FALSE;
            }

            // Check if the requested type is String
            if (String.class.isAssignableFrom(type)) {
                // Reads the active value first and reports the read, then the default without
                // reporting, and finally logs and returns the empty string.
                String activeValue = ConfigValueStore.getString(configStore.activeConfigs, key);
                if (activeValue != null) {
                    configStore.onValueRead(key, ConfigValueStore.getContainer(configStore.activeConfigs));
                    return (T) activeValue;
                }
                String defaultValue = ConfigValueStore.getString(configStore.defaultConfigs, key);
                if (defaultValue != null) {
                    return (T) defaultValue;
                }
                ConfigValueStore.logMissing(key, "String");
                return (T) "";
            }
            
            // Reached for any other type, e.g. Object.class or CharSequence.class with a known
            // key, since String.class is not assignable from either.
            throw new IllegalArgumentException("Unsupported type: " + type);
        }
        
        // Also reached when initialization failed before remoteConfig was assigned.
        return null;
    }

    /**
     * Initializes first so that Crashlytics exists. If initialization fails, its own error is
     * recorded (when crashlytics was already set) before this throwable.
     */
    public void recordException(Throwable throwable) {
        ensureInitialized();
        record(throwable);
    }

    // Records without initializing, so that a failed initialization records its error once
    // instead of retrying itself from inside its own catch.
    private void record(Throwable throwable) {
        if (crashlytics != null) {
            r_2 recorder = crashlytics.crashlyticsCore.f;
            // The current thread and the timestamp are captured here on the caller's thread,
            // before the task is queued on the dispatcher, so the record names the calling thread
            // even though it is written later. requireNonNull throws if the core has no recorder.
            Thread thread = Thread.currentThread();
            Objects.requireNonNull(recorder);
            long timestamp = System.currentTimeMillis();
            f_2 dispatcher = recorder.d;
            g_2 task = new g_2(dispatcher, new t_2(recorder, timestamp, throwable, thread));
            dispatcher.b(task);
        }
    }

    // Lazy initialization of all Firebase services
    public void ensureInitialized() {
        // The unlocked first check keeps the already-initialized path free of synchronization. The
        // second check inside the lock stops two racing threads from both creating the services.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // Steps run in the order Analytics, Installations, Crashlytics, Remote Config.
                    // Because crashlytics is assigned before the Remote Config lookup, a failure
                    // there gets recorded. A failure before crashlytics is set finds it null and
                    // reaches only onError.
                    try {
                        // Initialize Firebase Analytics
                        analytics = FirebaseAnalytics.getInstance(context);
                        
                        // Initialize Firebase Installations
                        installations = com.google.firebase.installations.a_2.f();
                        
                        // Initialize Crashlytics
                        crashlytics = CrashlyticsHolder.getInstance();
                        
                        // Initialize Remote Config
                        AppRegistry appProvider = AppRegistry.getInstance();
                        // checkState runs before the component registry is used to look up
                        // ExperimentsContainer.
                        appProvider.checkState();
                        remoteConfig = appProvider.components.get(ExperimentsContainer.class).getDefaultConfig();
                        
                        // Extra setup when the availability status is 0, 2 or 18
                        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
                        // For any other status the extra setup is skipped, but initialization
                        // still counts as complete.
                        if (status == 0 || status == 2 || status == 18) {
                            ServicesInitializer.initialize(context);
                            ServicesWarmup.initialize(context);
                        }
                        
                        // Set last, so any exception above leaves it false. The next call to any
                        // public method then retries the whole sequence, reassigning the services
                        // that were already obtained.
                        initialized = true;
                    } catch (Exception error) {
                        // The exception is not rethrown, so callers go on with whichever service
                        // fields were assigned before the failure.
                        record(error);
                        onError.invoke(error);
                    }
                }
            }
        }
    }
}
