/*
 * Adapts one Kotlin Function1 to RxJava's Function so it can be given to operators such as map.
 * The case index chosen at construction fixes the casts applied to each input and to the mapper's
 * result. Index 0 maps a devices model to a List, 1 maps content children to a List, and 2 maps
 * MetricaIds to a String. Any other index maps bundle order metadata to a purchase status.
 */
package purchase;

import java.util.List;

import app.content.model.ContentChildren;
import devices2.DevicesModel;
import app.payment.BundlePurchaseOrderMetadata;
import tv.playback.TvChannelPlaybackInteractor;
import ru.syreno.data.model.payment.BundlePurchaseStatus;

public final class ConverterFunction implements io.reactivex.functions.Function {
    public final kotlin.jvm.functions.Function1 mapper;
    public final int caseIndex;
    public ConverterFunction(kotlin.jvm.functions.Function1 mapper, int index) {
        this.caseIndex = index;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object rawData) {
        // A mismatch between the index and the input type fails with ClassCastException on the
        // first item.
        switch (this.caseIndex) {
            case 0: {
                kotlin.jvm.functions.Function1 function = mapper;
                DevicesModel devices = (DevicesModel) rawData;
                // Each branch rejects a null mapper before calling it; the input itself is not
                // null-checked here.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
                return (List) function.invoke(devices);
            }
            case 1: {
                kotlin.jvm.functions.Function1 function1 = mapper;
                ContentChildren children = (ContentChildren) rawData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (List) function1.invoke(children);
            }
            case 2: {
                kotlin.jvm.functions.Function1 function2 = mapper;
                MetricaIds metricaIds = (MetricaIds) rawData;
                int defaultState = TvChannelPlaybackInteractor.defaultState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function2, "$tmp0");
                return (String) function2.invoke(metricaIds);
            }
            // Every index other than 0, 1 and 2, negative ones included, falls here.
            default: {
                kotlin.jvm.functions.Function1 function3 = mapper;
                BundlePurchaseOrderMetadata metadata = (BundlePurchaseOrderMetadata) rawData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function3, "$tmp0");
                return (BundlePurchaseStatus) function3.invoke(metadata);
            }
        }
    }
}
