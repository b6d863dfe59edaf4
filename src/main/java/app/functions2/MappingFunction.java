/*
 * Adapts a MapperFunction to RxJava's Function, with kind choosing how input and output are typed.
 * Kind 0 casts the input to FilmPurchaseOrderStatus and the result to FilmPurchaseOrderMetadata2;
 * any other kind, such as 1, casts the input to UserAgreement and the result to String.
 */
package app.functions2;

import kotlin.jvm.functions.Function1;
import billing.purchase.FilmPurchaseOrderMetadata2;
import billing.purchase.FilmPurchaseOrderStatus;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import mappers.MapperFunction;
import user.UserAgreement;

public final class MappingFunction implements Function {

    public final MapperFunction mapper;

    public final int kind;

    public MappingFunction(MapperFunction mapperFunction, int i) {
        this.kind = i;
        this.mapper = mapperFunction;
    }

    @Override
    public final Object apply(Object obj) {
        // A kind that does not match the actual input type ends in a ClassCastException, for
        // example kind 0 given a UserAgreement.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.mapper;
                FilmPurchaseOrderStatus filmPurchaseOrderStatus = (FilmPurchaseOrderStatus) obj;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (FilmPurchaseOrderMetadata2) function1.invoke(filmPurchaseOrderStatus);
            default:
                Function1 function12 = this.mapper;
                UserAgreement userAgreement = (UserAgreement) obj;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return (String) function12.invoke(userAgreement);
        }
    }
}
