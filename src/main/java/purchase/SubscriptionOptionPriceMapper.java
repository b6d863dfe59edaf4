/*
 * Builds one promo view of a subscription option by combining two independent sources. Posters
 * from the history source and benefits from the config source are each mapped with the option. zip
 * then pairs their items in order and hands each pair, with this instance and the option, to
 * DispatchingCallback.
 */
package purchase;

import androidx.annotation.StringRes;

import kotlin.Pair;

import app.dispatch.DispatchingCallback;
import app.functions2.CompositeMapper;
import app.functions2.FunctionDispatcher;
import app.sources.ConfigSource;
import app.sources.HistorySource;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.yandex.video.player.utils.ResourceProvider;

/**
 * Builds a SubscriptionPromo stream for one option. The history and config sources each go through
 * defaultIfEmpty and their own mapper, and Observable.zip then joins them with a
 * DispatchingCallback.
 */
public final class SubscriptionOptionPriceMapper implements SubscriptionOptionMapper {
    public final HistorySource subscriptionPriceProvider;
    public final ConfigSource discountProvider;
    public final ResourceProvider resourceProvider;
    public final int titleResId;

    public SubscriptionOptionPriceMapper(HistorySource subscriptionPriceProvider, ConfigSource discountProvider,
                                         ResourceProvider resourceProvider, @StringRes int titleResId) {
        this.subscriptionPriceProvider = subscriptionPriceProvider;
        this.discountProvider = discountProvider;
        this.resourceProvider = resourceProvider;
        this.titleResId = titleResId;
    }

    @Override
    public Observable invoke(SubscriptionOption o, Pair o2) {
        SubscriptionOption subscriptionOption = (SubscriptionOption) o;
        Pair pair = (Pair) o2;
        // Only the option is null-checked; the pair is passed on as given and may be null.
        Intrinsics.checkNotNullParameter(subscriptionOption, "subscriptionOption");
        // zip emits only when both mapped sources have an item ready, pairing the n-th item of one
        // with the n-th item of the other. It completes as soon as either source completes, and an
        // error from either source ends the result.
        return Observable.zip(ObservableUtilsKt.defaultIfEmpty(subscriptionPriceProvider.getSubscriptionPosters()).map(new CompositeMapper(this, subscriptionOption, pair)),
                ObservableUtilsKt.defaultIfEmpty(discountProvider.getSubscriptionBenefits()).map(new FunctionDispatcher(subscriptionOption)),
                new DispatchingCallback(this, subscriptionOption));
    }
}
