/*
 * Builds one of two startup objects per get() call, chosen by the index: 0 reads a Long and an
 * initializer set to build a runner, any other value wraps a music connect module in an
 * initializer.
 */
package app.di5;

import app.android.res.Initializer;
import app.music.content.MusicConnectModule;
import dagger.internal.Factory;
import inject.Provider;
import ru.syreno.domain.utils.DeferredInitializersRunner;

import java.util.Set;

// Merged factory: index 0 builds the deferred initializers runner, any other index the music connect initializer.
public final class DeferredInitializersFactory implements Factory {
    public final DeferredModule module;
    public final Provider<Long> musicConnectFlag;
    public final Provider initializersSupplier;
    public final int index;

    public DeferredInitializersFactory(DeferredModule module, Provider<Long> musicConnectFlag, Provider initializersSupplier, int index) {
        this.index = index;
        if (index != 1) {
            this.module = module;
            this.musicConnectFlag = musicConnectFlag;
            this.initializersSupplier = initializersSupplier;
        } else {
            this.module = module;
            this.musicConnectFlag = musicConnectFlag;
            this.initializersSupplier = initializersSupplier;
        }
    }

    @Override
    public Object get() {
        switch (this.index) {
            case 0:
                // The Long is unboxed on every call, so a null from the supplier throws
                // NullPointerException here.
                long delay = musicConnectFlag.get().longValue();
                // The generic cast is unchecked: only the Set type is verified now, and element
                // types are checked only when the runner uses them.
                Set<Initializer> initializers = (Set<Initializer>) initializersSupplier.get();
                DeferredInitializersRunner deferredInitializersRunner = new DeferredInitializersRunner(delay, initializers);
                return deferredInitializersRunner;
            default:
                MusicConnectModule musicConnectDelegate = (MusicConnectModule) initializersSupplier.get();
                // The supplier itself is passed, cast to javax.inject.Provider, so its Long is not
                // read during this call. The object must implement that interface, or the cast
                // throws.
                ConnectDelegateInitializer connectDelegateInitializer = new ConnectDelegateInitializer((javax.inject.Provider) musicConnectFlag, musicConnectDelegate);
                return connectDelegateInitializer;
        }
    }
}
