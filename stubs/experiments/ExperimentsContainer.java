package experiments;

import android.content.Context;

import com.google.firebase.remoteconfig.a_2;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.c_2;

import configstore.ConfigValueStore;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Remote Config's component (Firebase is not on the class path): it keeps the
 * app's default Remote Config instance, made on first use.
 */
public class ExperimentsContainer {
    private final Context context;
    private a_2 defaultConfig;

    public ExperimentsContainer(Context context) {
        this.context = context;
    }

    public synchronized a_2 getDefaultConfig() {
        if (defaultConfig == null) {
            Executor executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "remote-config");
                thread.setDaemon(true);
                return thread;
            });
            ConfigCacheClient fetched = new ConfigCacheClient();
            ConfigCacheClient active = new ConfigCacheClient();
            c_2.Metadata metadata = new c_2.Metadata(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
            defaultConfig = new a_2(executor, fetched, active, new c_2(executor, fetched, metadata),
                    new ConfigValueStore(active, new ConfigCacheClient()));
        }
        return defaultConfig;
    }
}
