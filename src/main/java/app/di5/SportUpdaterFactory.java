/*
 * Builds a sport event updater for the injection graph from one loader provider. Index 0 gives a
 * SportEventUpdaterImpl over a SportEventLoader, and any other index a SportEventsUpdaterImpl over
 * a SportItemsByIdsLoader. The module is only null-checked, and every get() call fetches the
 * loader and returns a new updater.
 */
package app.di5;

import inject.Provider;
import app.loaders.SportEventLoader;
import app.loaders.SportItemsByIdsLoader;
import ru.syreno.domain.sport.SportEventUpdaterImpl;
import ru.syreno.domain.sport.SportEventsUpdaterImpl;
import kotlin.jvm.internal.Intrinsics;
import app.state2.StateLiveDataHelper;

import java.util.Objects;

public final class SportUpdaterFactory implements dagger.internal.Factory {

    public final StateLiveDataHelper module;
    /**
     * Declared for SportEventLoader, but for indices other than 0 its value is cast to
     * SportItemsByIdsLoader, so the caller must supply a provider of that type.
     */
    public final Provider<SportEventLoader> provider;
    public final int index;

    public SportUpdaterFactory(StateLiveDataHelper module, Provider provider,int index) {
        this.index=index;
        switch(index){
            case 1:
                this.module = module;
                this.provider = provider;
                break;
            default:
                this.module = module;
                this.provider = provider;
                break;
        }

    }

    @Override
    public Object get() {

        Object o=null;
        switch(this.index){
            // The default precedes case 0 in source yet matches only non-zero values, for example
            // 1.
            default:
                StateLiveDataHelper sportEventsUpdaterModule = this.module;
                SportItemsByIdsLoader sportItemsByIdsLoader = (SportItemsByIdsLoader) ((Provider<?>) this.provider).get();
                Objects.requireNonNull(sportEventsUpdaterModule);
                Intrinsics.checkNotNullParameter(sportItemsByIdsLoader, "getSportEventsByIdsInteractor");
                o = new SportEventsUpdaterImpl(sportItemsByIdsLoader);
                break;
            case 0:
                StateLiveDataHelper stateLiveDataHelper = this.module;
                SportEventLoader sportEventLoader = this.provider.get();
                Objects.requireNonNull(stateLiveDataHelper);
                Intrinsics.checkNotNullParameter(sportEventLoader, "getSportEventInteractor");
                o = new SportEventUpdaterImpl(sportEventLoader);
                break;

        }

        return o;
    }
}
