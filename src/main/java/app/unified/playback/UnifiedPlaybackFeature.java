/*
 * One-time setup of the unified playback stack. Under a class-wide lock, init takes a network
 * config and builds an API from the client and base URL. It then wraps that API in a remote queue
 * store, a playback center and a synchronizer, and finally in a supplier that also gets a jobs
 * tracker. The resulting supplier is kept in a static field for the rest of the process. Config
 * and its Network are immutable value types compared by content.
 */
package app.unified.playback;

import com.yandex.music.shared.unified.playback.domain.UnifiedJobsTracker;
import com.yandex.music.shared.unified.playback.domain.UnifiedPlaybackCenter;
import com.yandex.music.shared.unified.playback.domain.UnifiedPlaybackSupplier;
import com.yandex.music.shared.unified.playback.domain.UnifiedPlaybackSynchronizer;
import com.yandex.music.shared.unified.playback.remote.UnifiedPlaybackApiProvider;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import queues.QueueApi;
import queues.QueueRemoteStore;

import retrofit2.Retrofit;

import strings.StringBuilderFactory;

public final class UnifiedPlaybackFeature {

    public static final UnifiedPlaybackFeature INSTANCE = new UnifiedPlaybackFeature();

    /**
     * Guards the initialized check-and-set and the assignment of supplier inside init.
     */
    public static final ReentrantLock lock = new ReentrantLock();

    public static boolean initialized;

    public static boolean enabled;

    public static boolean debugMode;

    /**
     * Null until init assigns it.
     */
    public static UnifiedPlaybackSupplier supplier;

    public static final class Config {

        public final Network network;

        public static final class Network {

            public final OkHttpClient okHttpClient;

            public final String baseUrl;

            public Network(OkHttpClient okHttpClient, String baseUrl) {
                // A null argument for either parameter throws, so later hashCode and toString
                // calls can dereference both fields without checks.
                Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
                this.okHttpClient = okHttpClient;
                this.baseUrl = baseUrl;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Network)) {
                    return false;
                }
                Network network = (Network) other;
                if (!Intrinsics.areEqual(this.okHttpClient, network.okHttpClient)) {
                    return false;
                }
                return Intrinsics.areEqual(this.baseUrl, network.baseUrl);
            }

            public int hashCode() {
                // Equivalent to 31 * hash(okHttpClient) + hash(baseUrl), the usual two-field fold.
                return this.baseUrl.hashCode() + (this.okHttpClient.hashCode() * 31);
            }

            public String toString() {
                StringBuilder sb = StringBuilderFactory.create("Network(okHttpClient=");
                sb.append(this.okHttpClient);
                sb.append(", baseUrl=");
                return androidx.constraintlayout.core.motion.a_2.a(sb, this.baseUrl, ')');
            }
        }

        public Config(Network network) {
            this.network = network;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Config)) {
                return false;
            }
            return Intrinsics.areEqual(this.network, ((Config) other).network);
        }

        public int hashCode() {
            return this.network.hashCode();
        }

        public String toString() {
            StringBuilder sb = StringBuilderFactory.create("Config(network=");
            sb.append(this.network);
            sb.append(')');
            return sb.toString();
        }
    }

    public final UnifiedPlaybackFeature init(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            // A second call throws IllegalStateException; because the check and the set share the
            // lock, two concurrent calls cannot both get past it.
            if (!(!initialized)) {
                throw new IllegalStateException("Unified Playback Feature already initialized!".toString());
            }
            // The flag is set before the object graph is built, so if any step below throws, the
            // feature stays marked initialized and a later init call fails the check above.
            initialized = true;
            Config.Network network = config.network;
            UnifiedPlaybackApiProvider unifiedPlaybackApiProvider = new UnifiedPlaybackApiProvider(network);
            // Reading the provider's lazy retrofit creates it on first access, and create returns
            // a proxy that implements QueueApi.
            Object objB = ((Retrofit) unifiedPlaybackApiProvider.retrofit.getValue()).create(QueueApi.class);
            Intrinsics.checkNotNullExpressionValue(objB, "retrofit.create(UnifiedPlaybackApi::class.java)");
            QueueApi api = (QueueApi) objB;
            QueueRemoteStore queueRemoteStore = new QueueRemoteStore(api);
            UnifiedPlaybackCenter unifiedPlaybackCenter = new UnifiedPlaybackCenter(queueRemoteStore);
            UnifiedPlaybackSynchronizer unifiedPlaybackSynchronizer = new UnifiedPlaybackSynchronizer(unifiedPlaybackCenter);
            UnifiedJobsTracker unifiedJobsTracker = new UnifiedJobsTracker();
            // The supplier is assigned only after every dependency is built, so it never holds a
            // partly wired object.
            supplier = new UnifiedPlaybackSupplier(unifiedPlaybackSynchronizer, unifiedJobsTracker);
        } finally {
            reentrantLock.unlock();
        }
        // Returns this so configuration calls can be chained.
        return this;
    }
}
