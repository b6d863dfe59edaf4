/*
 * Builds a bundled payment request for a payable service and returns the raw Retrofit response
 * stream. It uses the API version, platform and template tag held by PaymentInfoRequest2, and
 * applies no error handling or unwrapping here.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorProcessor;
import request.PaymentRequest;
import ru.syreno.data.model.payment.PaymentCard;
import ru.syreno.data.model.payment.PaymentInfo;

public final class PaymentInfoRequest extends PaymentInfoRequest2 {
    public PaymentInfoRequest(RetrofitProvider apiProvider, int profileId, ErrorProcessor retryPolicy, int serviceId, String templateTag) {
        super(apiProvider, profileId, retryPolicy, serviceId, templateTag);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(templateTag, "templateTag");
    }

    @Override
    public io.reactivex.Observable<retrofit2.Response<PaymentInfo>> requestPaymentInfo(String payableServiceId, PaymentCard paymentCard, String returnUrl) {
        // A null paymentCard sends a null card id instead of throwing.
        io.reactivex.Observable<retrofit2.Response<PaymentInfo>> response = this.apiProvider.getApiService().createBundledPayment(this.apiVer,
                new PaymentRequest(this.platform, payableServiceId, paymentCard == null ? null : paymentCard.getId(), returnUrl, this.templateTag, true));
        return response;
    }
}
