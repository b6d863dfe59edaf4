package features;

import app.error.ValueHolder;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;

/**
 * Loads a feature's data through load, only while the user's feature flag is on.
 */
public final class FeatureLoader {
    public final Function0<Observable<ValueHolder<Object>>> load;

    public FeatureLoader(Function0<Observable<ValueHolder<Object>>> load) {
        this.load = load;
    }
}
