/*
 * Groups what a radio client is built from: a tracker contract, a tracks loader and a factory for
 * per-request component bundles. Each bundle fixes a request policy, a cache store and a player
 * source at construction. It also carries a track listener that can be assigned afterwards.
 */
package radio3;

import app.radio3.RadioPlayer;
import app.radio3.RadioTracksLoader;

import radiocore.CacheStore;
import radiocore.RadioPlayAudioRecordTrackerContract;
import radiocore.RequestPolicy;
import trackevents.TrackListener;

public final class RadioClientComponents {
    public final RadioPlayAudioRecordTrackerContract networkConfig;
    public final RadioTracksLoader authProvider;
    public final RadioRequestComponents.ComponentsFactory requestFactory;

    public RadioClientComponents(RadioPlayAudioRecordTrackerContract networkConfig, RadioTracksLoader authProvider, RadioRequestComponents.ComponentsFactory requestFactory) {
        this.networkConfig = networkConfig;
        this.authProvider = authProvider;
        this.requestFactory = requestFactory;
    }

    /**
     * A per-request bundle in which only trackListener can change after construction.
     */
    public static final class RadioRequestComponents {
        public final RequestPolicy policy;
        public final CacheStore cacheStore;
        public final RadioPlayer sessionSource;
        /** Hears the request's track changes; none is set for a request without a listener. */
        public TrackListener trackListener;

        public RadioRequestComponents(RadioPlayer sessionSource, CacheStore cacheStore, RequestPolicy policy) {
            this.sessionSource = sessionSource;
            this.cacheStore = cacheStore;
            this.policy = policy;
        }

        /**
         * Supplies a bundle for a request, and whether each call returns a new one is left to the
         * implementation.
         */
        public interface ComponentsFactory {
            RadioRequestComponents create();
        }
    }
}
