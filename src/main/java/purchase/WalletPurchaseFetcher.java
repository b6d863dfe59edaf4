/*
 * Activates cashback for one purchase through the API. invoke checks the id, wraps it in an
 * ActivateCashbackRequest, sends it with the site id and passes the call through handleApiErrors.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorProcessor;
import request.ActivateCashbackRequest;
import ru.syreno.data.model.payment.WalletPurchase;
import app.util2.ApiErrorsKt;

public final class WalletPurchaseFetcher implements kotlin.jvm.functions.Function1<String, io.reactivex.Observable<retrofit2.Response<WalletPurchase>>> {
    public final RetrofitProvider api;
    public final int siteId;
    public final ErrorProcessor converter;

    public WalletPurchaseFetcher(RetrofitProvider api, int siteId, ErrorProcessor converter) {
        this.api = api;
        this.siteId = siteId;
        this.converter = converter;
    }

    @Override
    public io.reactivex.Observable<retrofit2.Response<WalletPurchase>> invoke(String wallet) {
        // A null id throws here, and the message names the parameter "purchaseId".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallet, "purchaseId");
        io.reactivex.Observable responseObservable =
                api.getApiService().activateCashback(siteId, new ActivateCashbackRequest(wallet));
        io.reactivex.Observable apiResult = ApiErrorsKt.handleApiErrors(responseObservable, converter);

        // There is no unwrapApiResponse step, so the caller gets the Retrofit Response with its
        // status and body.
        return apiResult;
    }
}
