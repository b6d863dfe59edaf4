/*
 * Supplies experiment caches. get() switches on caseId and either wraps a preference set from
 * expProvider in a new cache or hands back the provider's object unchanged. caseId 0 builds an
 * ItemSetCache and 2 builds an ObservableListCache. caseId 3 returns the provider's PairCache, and
 * 1 or any other value returns its ObservableListCache. Every branch null-checks the module and
 * the provided value before returning.
 */
package app.di5;

import java.util.Objects;

import app.preferences.ExpDefaultsPreferenceSet;
import app.preferences.ExpInfosPreferenceSet;
import com.bumptech.glide.load.engine.n_2;
import core.Provider;
import dagger.internal.Factory;
import data.cache.ItemSetCache;
import data.cache.ObservableListCache;
import data.cache.PairCache;
import kotlin.jvm.internal.Intrinsics;

public final class ExperimentFactory implements Factory {
    /**
     * Only null-checked; no branch reads anything from it.
     */
    public final n_2 module;
    /**
     * One provider serves every case, so what it yields must match the type that the chosen caseId
     * casts to.
     */
    public final Provider<ExpDefaultsPreferenceSet> expProvider;
    // Selects which binding get() provides.
    public final int caseId;

    public ExperimentFactory(n_2 module, Provider expProvider, int caseId) {
        this.caseId = caseId;
        this.module = module;
        this.expProvider = expProvider;
    }

    @Override
    public Object get() {
        switch (this.caseId) {
            // Cases 1 and default do the same thing, so an unknown caseId behaves exactly like 1.
            default: {
                n_2 module = this.module;
                ObservableListCache observableListCache = (ObservableListCache)(Object)this.expProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(observableListCache, "expInfosRepositoryImpl");
                return observableListCache;
            }
            case 3: {
                n_2 module = this.module;
                PairCache pairCache = (PairCache)(Object)this.expProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(pairCache, "expsRepository");
                return pairCache;
            }
            case 2: {
                n_2 module = this.module;
                ExpInfosPreferenceSet expInfosPreferenceSet = (ExpInfosPreferenceSet)(Object)this.expProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(expInfosPreferenceSet, "expInfosPreferenceSet");
                return new ObservableListCache(expInfosPreferenceSet);
            }
            case 1: {
                n_2 module = this.module;
                ObservableListCache observableListCache = (ObservableListCache)(Object)this.expProvider.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(observableListCache, "expInfosRepositoryImpl");
                return observableListCache;
            }
            // Empty label: case 0 leaves the switch and builds the ItemSetCache below.
            case 0: 
        }
        n_2 module = this.module;
        ExpDefaultsPreferenceSet expDefaultsPreferenceSet = this.expProvider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(expDefaultsPreferenceSet, "expDefaultsPreferenceSet");
        return new ItemSetCache(expDefaultsPreferenceSet);
    }
}
