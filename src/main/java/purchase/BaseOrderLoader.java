/*
 * Abstract loader that turns a purchase id into a stream of mapped orders. invoke takes the
 * subclass's fetchOrderResponse and runs it through the inherited processWithStatusCodes with
 * converter. Each item is then mapped by a DispatchFunction bound to this loader, and finally by
 * ResultMapper2 kind 0, which calls mapOrder. A subclass supplies only the request and the
 * mapping.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions.Function1;
import app.functions2.DispatchFunction;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;
import ru.syreno.data.interactor.BasePurchaseOrderInteractor;
import io.reactivex.Observable;

public abstract class BaseOrderLoader<T, M> extends BasePurchaseOrderInteractor<T> implements Function1<String, Observable<M>> {
    public final RetrofitProvider api;
    public final int id;
    public final ErrorProcessor converter;

    /**
     * Builds the raw HTTP request for one purchase id. invoke calls it once per invocation, and no
     * result is cached.
     */
    public abstract Observable<Response<T>> fetchOrderResponse(String purchaseId);

    /**
     * A null return turns into a PurchaseOrderNotFoundException error in the stream, raised inside
     * ResultMapper2 kind 0.
     */
    public abstract M mapOrder(T order);

    public BaseOrderLoader(RetrofitProvider api, int id, ErrorProcessor converter, ErrorAdapter mapper, Class<T> cls) {
        super(api, mapper, cls);
        this.api = api;
        this.id = id;
        this.converter = converter;
    }

    @Override
    public final Observable<M> invoke(String purchaseId) {
        // A null purchaseId throws here, before fetchOrderResponse is called.
        Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
        Observable processWithStatusCodes = processWithStatusCodes(fetchOrderResponse(purchaseId), this.converter);
        DispatchFunction dispatchFunction = new DispatchFunction(this);
        Observable observable = processWithStatusCodes.map(dispatchFunction);
        return observable.map(new ResultMapper2(this));
    }
}
