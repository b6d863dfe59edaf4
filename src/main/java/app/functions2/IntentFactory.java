package app.functions2;

import app.content.BundleImages;
import app.content.BundleModel;
import io.reactivex.functions.Function;
import kotlin.Pair;

/**
 * Pairs the bundle with its loaded images, as the bundle screen shows them.
 */
public final class IntentFactory implements Function<BundleImages, Pair<BundleModel, BundleImages>> {
    public final BundleModel bundle;

    public IntentFactory(BundleModel bundle) {
        this.bundle = bundle;
    }

    @Override
    public Pair<BundleModel, BundleImages> apply(BundleImages images) {
        return new Pair<>(bundle, images);
    }
}
