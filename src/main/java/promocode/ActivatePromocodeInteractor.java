/*
 * Three public entry points all funnel into one private send. The method a takes a PaymentCard and
 * an explicit returnPath, while the two invoke overloads take a card or a raw payment method id
 * and pass no returnPath. send builds a single createSubscriptionPromocode call from the fields
 * fixed at construction plus the per-call page, film id and flags. The hardware id and the utm
 * value are read on each call, not once at construction.
 */
package promocode;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.payment.ActivatePromocodeResult;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import request.ActivateSubscriptionPromocodeRequest;
import ru.syreno.data.model.payment.PaymentCard;
import ru.syreno.data.utils.ObservableUtilsKt;
import utm.AnalyticsUtms;

/**
 * Activates a subscription promocode. The request carries the device's hardware id, the screen's
 * source, page and utm marks, the film it was entered for and the payment method; the server's
 * answer is checked for API errors and unwrapped.
 */
public class ActivatePromocodeInteractor {
    public final RetrofitProvider apiProvider;
    public final int apiVer;
    public final ErrorProcessor apiProcessor;
    public final ErrorAdapter errorAdapter;
    public final HttpLogger networkErrorReporter;
    public final Function0<String> hardwareIdProvider;
    public final String source;
    public final AnalyticsUtms apiUtms;
    public final String templateTag;

    public ActivatePromocodeInteractor(RetrofitProvider apiProvider, int apiVer, ErrorProcessor apiProcessor, ErrorAdapter errorAdapter, HttpLogger networkErrorReporter, Function0<String> hardwareIdProvider, String source, AnalyticsUtms apiUtms, String templateTag) {
        // Only these six references are checked. apiVer is a primitive, and source and templateTag
        // are not checked and are passed on to the request as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiProvider, "apiProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiProcessor, "apiProcessor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorAdapter, "errorAdapter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkErrorReporter, "networkErrorReporter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hardwareIdProvider, "hardwareIdProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiUtms, "apiUtms");
        this.apiProvider = apiProvider;
        this.apiVer = apiVer;
        this.apiProcessor = apiProcessor;
        this.errorAdapter = errorAdapter;
        this.networkErrorReporter = networkErrorReporter;
        this.hardwareIdProvider = hardwareIdProvider;
        this.source = source;
        this.apiUtms = apiUtms;
        this.templateTag = templateTag;
    }

    /**
     * Pays with the given card, or with no card when it is null.
     */
    public final Observable<ActivatePromocodeResult> a(String page, Long kpId, String promocode, boolean isPrototype, PaymentCard paymentCard, String returnPath) {
        // Only the card's id travels; the rest of the PaymentCard is not sent.
        return send(page, kpId, promocode, isPrototype, paymentCard == null ? null : paymentCard.getId(), returnPath);
    }

    public Observable<ActivatePromocodeResult> invoke(String page, Long kpId, String promocode, Boolean isPrototype, PaymentCard paymentCard) {
        // A null isPrototype counts as false. For example, invoke(page, id, code, null, card)
        // sends isPrototype=false with no returnPath.
        return a(page, kpId, promocode, isPrototype != null && isPrototype, paymentCard, null);
    }

    public Observable<ActivatePromocodeResult> invoke(String page, Long kpId, String promocode, Boolean isPrototype, String paymentMethodId) {
        // Works like the card overload, but the id is sent exactly as given, with no PaymentCard
        // to unwrap, and again with no returnPath.
        return send(page, kpId, promocode, isPrototype != null && isPrototype, paymentMethodId, null);
    }

    private Observable<ActivatePromocodeResult> send(String page, Long kpId, String promocode, boolean isPrototype, String paymentMethodId, String returnPath) {
        // promocode is the only per-call argument checked for null. It becomes the body of
        // ActivateSubscriptionPromocodeRequest, while everything else goes in as separate
        // arguments of createSubscriptionPromocode.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promocode, "promocode");
        // The wrapping order matters. handleApiErrors wraps the raw call first with apiProcessor,
        // and unwrapApiResponse then turns its result into the payload using errorAdapter and
        // networkErrorReporter. The hardware id is fetched here, once per call.
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(this.apiProvider.getApiService().createSubscriptionPromocode(this.apiVer, this.hardwareIdProvider.invoke(), this.source, page, this.apiUtms.getValue(), kpId, isPrototype, paymentMethodId, this.templateTag, returnPath, new ActivateSubscriptionPromocodeRequest(promocode)), this.apiProcessor), this.errorAdapter, this.networkErrorReporter);
    }
}
