package purchase;

import api.RetrofitProvider;
import app.error.ErrorProcessor;
import app.util2.ApiErrorsKt;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function3;
import retrofit2.Response;
import ru.syreno.data.model.payment.PaymentCard;
import ru.syreno.data.model.payment.PaymentInfo;

/**
 * Starts the payment of an order. A subclass names the endpoint (film or bundle); each answer goes
 * through the API error handling before the caller reads it.
 */
public abstract class PaymentInfoRequest2 implements Function3<String, PaymentCard, String, Observable<Response<PaymentInfo>>> {
    public final RetrofitProvider apiProvider;
    public final int apiVer;
    public final ErrorProcessor apiProcessor;
    // The service id that the request body carries.
    public final int platform;
    public final String templateTag;

    public PaymentInfoRequest2(RetrofitProvider apiProvider, int apiVer, ErrorProcessor apiProcessor, int serviceId, String templateTag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
        this.apiProvider = apiProvider;
        this.apiVer = apiVer;
        this.apiProcessor = apiProcessor;
        this.platform = serviceId;
        this.templateTag = templateTag;
    }

    public abstract Observable<Response<PaymentInfo>> requestPaymentInfo(String purchaseId, PaymentCard paymentCard, String returnUrl);

    @Override
    public Observable<Response<PaymentInfo>> invoke(String purchaseId, PaymentCard paymentCard, String returnUrl) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
        return ApiErrorsKt.handleApiErrors(requestPaymentInfo(purchaseId, paymentCard, returnUrl), this.apiProcessor);
    }
}
