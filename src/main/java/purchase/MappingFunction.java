/*
 * Adapts a MapperFunction to RxJava's Function for use in an Rx chain. A mapperType of 0 casts the
 * input to ContentStreamsMetadata, and any other value casts it to PaymentCardsModel. The mapper's
 * result is returned cast to List.
 */
package purchase;

import java.util.List;

import app.payment.PaymentCardsModel;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import mappers.MapperFunction;
import stream.metadata.ContentStreamsMetadata;

public final class MappingFunction implements Function {
    public final int mapperType;
    public final MapperFunction mapper;

    @Override
    public final Object apply(Object t) {
        switch (mapperType) {
            case 0: {
                Function1 function1 = this.mapper;
                ContentStreamsMetadata contentStreamsMetadata = (ContentStreamsMetadata) t;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // Passing 1 for a stream of ContentStreamsMetadata throws ClassCastException at
                // the PaymentCardsModel cast, so mapperType must match the upstream element type.
                return (List) function1.invoke(contentStreamsMetadata);
            }
            default: {
                Function1 function11 = this.mapper;
                PaymentCardsModel paymentCardsModel = (PaymentCardsModel) t;
                Intrinsics.checkNotNullParameter(function11, "$tmp0");
                return (List) function11.invoke(paymentCardsModel);
            }
        }
    }

    public MappingFunction(MapperFunction mapper, int mapperType) {
        this.mapperType = mapperType;
        this.mapper = mapper;
    }
}
