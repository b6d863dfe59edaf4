/*
 * Requests payment info for an order through the API service. requestPaymentInfo builds a
 * PaymentRequest from the inherited platform and templateTag, together with the order id, the card
 * id and the payment token.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorProcessor;
import kotlin.jvm.internal.Intrinsics;
import request.PaymentRequest;
import retrofit2.Response;
import ru.syreno.data.model.payment.PaymentCard;
import ru.syreno.data.model.payment.PaymentInfo;
import io.reactivex.Observable;

public final class PaymentInfoLoader extends PaymentInfoRequest2 {
    public PaymentInfoLoader(RetrofitProvider retrofitProvider, int id, ErrorProcessor errorBodyConverter, int platformId, String templateTag) {
        super(retrofitProvider, id, errorBodyConverter, platformId, templateTag);
        // templateTag is null-checked only after super has already received it.
        Intrinsics.checkNotNullParameter(templateTag, "templateTag");
    }

    @Override
    public Observable<Response<PaymentInfo>> requestPaymentInfo(String orderId, PaymentCard paymentCard, String paymentToken) {
        // A null paymentCard sends a null card id. The final boolean in the request is always
        // false here.
        return this.apiProvider.getApiService().getPaymentInfo(this.apiVer, new PaymentRequest(this.platform, orderId, paymentCard == null ? null : paymentCard.getId(), paymentToken, this.templateTag, false));
    }
}
