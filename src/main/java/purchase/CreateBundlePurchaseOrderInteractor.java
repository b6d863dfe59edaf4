/*
 * Builds a BundlePurchaseOrderRequest from the constructor's fixed settings and the per-call film,
 * monetization, product and discount. It sends the request with createBundledPurchase and turns
 * the response into a BundlePurchaseOrder. The response is handled as an UnsafeBundlePurchaseOrder
 * first: it goes through processWithStatusCodes with apiProcessor, then the DispatchFunction built
 * around this interactor, and finally ResultMapper.bundleOrderMapper.
 */
package purchase;

import com.google.gson.Gson;

import analytics3.AnalyticsUtms;
import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions2.DispatchFunction;
import app.functions2.ResultMapper;
import app.payment.UnsafeBundlePurchaseOrder;
import io.reactivex.Observable;
import request.AnalyticsData;
import request.BundleDiscount;
import request.BundlePurchaseOrderRequest;
import retrofit2.Response;
import ru.syreno.data.interactor.BasePurchaseOrderInteractor;
import ru.syreno.data.model.MonetizationModel;
import ru.syreno.data.model.payment.BundlePurchaseOrder;

/**
 * Creates the order for a film bought together with a subscription (a bundle).
 */
public class CreateBundlePurchaseOrderInteractor extends BasePurchaseOrderInteractor<UnsafeBundlePurchaseOrder> {
    public final RetrofitProvider apiProvider;
    public final int apiVer;
    public final ErrorProcessor apiProcessor;
    public final int serviceId;
    public final String analyticsSource;
    public final AnalyticsUtms analyticsUtms;
    public final String templateTag;

    public CreateBundlePurchaseOrderInteractor(RetrofitProvider apiProvider, int apiVer, ErrorProcessor apiProcessor, ErrorAdapter errorAdapter,
                                               int serviceId, String analyticsSource, AnalyticsUtms analyticsUtms, String templateTag) {
        super(apiProvider, errorAdapter, UnsafeBundlePurchaseOrder.class);
        this.apiProvider = apiProvider;
        this.apiVer = apiVer;
        this.apiProcessor = apiProcessor;
        this.serviceId = serviceId;
        this.analyticsSource = analyticsSource;
        this.analyticsUtms = analyticsUtms;
        this.templateTag = templateTag;
    }

    /**
     * Delegates to the inherited unwrapResponse, and any exception it throws propagates to the
     * caller.
     */
    public UnsafeBundlePurchaseOrder parseOrder(Response<UnsafeBundlePurchaseOrder> response) throws Exception {
        return unwrapResponse(response);
    }

    // The response goes through the status-code handling, then parseOrder, then the bundle order
    // mapper, which fails the stream when the order has no purchase id.
    public Observable<BundlePurchaseOrder> createBundleOrder(String filmId, MonetizationModel monetizationModel, int productId,
                                                             BundleDiscount discount, String page, Long kpId) {
        // The monetization model travels as the string from name(). The utms travel as a Gson JSON
        // string of the whole object, or null when none were given, unlike the other purchase
        // requests here, which send the utms' value.
        BundlePurchaseOrderRequest request = new BundlePurchaseOrderRequest(serviceId, filmId, monetizationModel.name(), productId, discount,
                templateTag, new AnalyticsData(analyticsSource, page, analyticsUtms == null ? null : new Gson().toJson(analyticsUtms), kpId));
        Observable<Response<UnsafeBundlePurchaseOrder>> response = processWithStatusCodes(apiProvider.getApiService().createBundledPurchase(apiVer, request), apiProcessor);
        // The cast assumes bundleOrderMapper yields a BundlePurchaseOrder. Any other result throws
        // ClassCastException inside map, and the stream reports that as an error.
        return response.map(new DispatchFunction(this)).map(order -> (BundlePurchaseOrder) ResultMapper.bundleOrderMapper.apply(order));
    }
}
