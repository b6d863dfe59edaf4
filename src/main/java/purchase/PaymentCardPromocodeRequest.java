/*
 * Activates a promocode for a payment through the inherited ActivatePromocodeInteractor and
 * exposes it as a five-argument function. The constructor passes all nine values to the superclass
 * first and checks source and templateTag afterwards. A null in either therefore reaches the
 * superclass constructor before the check throws.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.payment.ActivatePromocodeResult;
import app.reporting.HttpLogger;
import ru.syreno.data.model.payment.PaymentCard;
import utm.AnalyticsUtms;

/**
 * All request state is held by ActivatePromocodeInteractor. This class only adds argument checks and fixes the call
 * shape.
 */
public final class PaymentCardPromocodeRequest extends promocode.ActivatePromocodeInteractor implements kotlin.jvm.functions.Function5<String, Long, String, Boolean, PaymentCard, io.reactivex.Observable<ActivatePromocodeResult>> {

    public PaymentCardPromocodeRequest(RetrofitProvider apiProvider, int profileId, ErrorProcessor retryPolicy, ErrorAdapter workerScheduler, HttpLogger resultHandler, kotlin.jvm.functions.Function0<String> deviceIdProvider, String source, AnalyticsUtms operationId, String templateTag) {
        super(apiProvider, profileId, retryPolicy, workerScheduler, resultHandler, deviceIdProvider, source, operationId, templateTag);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(templateTag, "templateTag");
    }

    public io.reactivex.Observable<ActivatePromocodeResult> activate(String paymentId, Long amount, String promocode, boolean isNeedAccountId, PaymentCard paymentCard) {
        // Only promocode is checked, so paymentId, amount and paymentCard may be null. The
        // inherited call receives the five values unchanged plus null as its last argument.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promocode, "promocode");
        return a(paymentId, amount, promocode, isNeedAccountId, paymentCard, null);
    }
}
