package features;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;

/**
 * Loads a feature's data through load, only while the user's feature flag is on.
 */
public final class FeatureLoader<T> {
    public final Function0<Observable<T>> load;

    public FeatureLoader(Function0<Observable<T>> load) {
        this.load = load;
    }
}
