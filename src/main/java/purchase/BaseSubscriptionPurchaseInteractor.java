package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import com.google.gson.Gson;
import io.reactivex.Observable;
import request.AnalyticsData;
import request.SubscriptionPurchaseRequest;
import ru.syreno.data.interactor.BasePurchaseOrderInteractor;
import ru.syreno.data.model.payment.SubscriptionPurchaseOrder;
import utm.AnalyticsUtms;

/**
 * Shared base of the subscription order requests: keeps what they are built with and unwraps
 * order responses as BasePurchaseOrderInteractor does (409 and 412 carry the order in the error
 * body).
 */
public abstract class BaseSubscriptionPurchaseInteractor extends BasePurchaseOrderInteractor<SubscriptionPurchaseOrder> {
    public final RetrofitProvider apiProvider;
    public final int regionId;
    public final ErrorProcessor errorMapper;
    public final ErrorAdapter subscribeScheduler;
    public final int maxFailedRequests;
    public final String source;
    public final AnalyticsUtms analytics;
    public final String templateTag;

    public BaseSubscriptionPurchaseInteractor(RetrofitProvider apiProvider, int regionId, ErrorProcessor errorMapper,
                                              ErrorAdapter subscribeScheduler, int maxFailedRequests,
                                              String source, AnalyticsUtms analytics, String templateTag) {
        super(apiProvider, subscribeScheduler, SubscriptionPurchaseOrder.class);
        this.apiProvider = apiProvider;
        this.regionId = regionId;
        this.errorMapper = errorMapper;
        this.subscribeScheduler = subscribeScheduler;
        this.maxFailedRequests = maxFailedRequests;
        this.source = source;
        this.analytics = analytics;
        this.templateTag = templateTag;
    }

    /**
     * Creates the subscription order for the option's promo and billing product, paid with the saved
     * card paymentMethodId.
     */
    public Observable<SubscriptionPurchaseOrder> createOrder(String page, Long kpId, String promoId,
                                                             String billingProductId, String paymentMethodId) {
        String utm = analytics == null ? null : new Gson().toJson(analytics);
        return processWithStatusCodes(apiProvider.getApiService().createSubscriptionPurchase(regionId, maxFailedRequests,
                        source, promoId, billingProductId, paymentMethodId, templateTag, null,
                        new SubscriptionPurchaseRequest(new AnalyticsData(source, page, utm, kpId))), errorMapper)
                .map(this::unwrapResponse);
    }
}
