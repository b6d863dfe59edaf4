/*
 * Posts a PromotionSubmission for one promotion id through submitNpsPromotion and exposes the
 * result as an Observable of kotlin.Unit. The call takes apiVersion, the id, the submission and
 * platformId. handleApiErrors with apiProcessor wraps it first, unwrapApiResponse with
 * errorAdapter and networkErrorReporter wraps that, and UnitMapper.toUnit maps each item.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.promotion.PromotionSubmission;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import ru.syreno.data.utils.ObservableUtilsKt;

public final class PromotionSubmitRequest implements kotlin.jvm.functions.Function2<String, PromotionSubmission, io.reactivex.Observable<kotlin.Unit>> {
    public final RetrofitProvider apiProvider;
    public final int apiVersion;
    public final int platformId;
    public final ErrorProcessor apiProcessor;
    public final ErrorAdapter errorAdapter;
    public final HttpLogger networkErrorReporter;

    public PromotionSubmitRequest(RetrofitProvider provider, int apiVersion, int platformId, ErrorProcessor errorProcessor, ErrorAdapter errorAdapter, HttpLogger httpLogger) {
        this.apiProvider = provider;
        this.apiVersion = apiVersion;
        this.platformId = platformId;
        this.apiProcessor = errorProcessor;
        this.errorAdapter = errorAdapter;
        this.networkErrorReporter = httpLogger;
    }

    @Override
    public io.reactivex.Observable<kotlin.Unit> invoke(String promotionId, PromotionSubmission promotionSubmission) {
        // The arguments are checked in order, so a null promotionId is reported even when the
        // submission is also null. Either failure stops invoke before the API service is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promotionId, "promotionId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promotionSubmission, "promotionSubmission");
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(this.apiProvider.getApiService().submitNpsPromotion(this.apiVersion, promotionId, promotionSubmission, this.platformId), this.apiProcessor), this.errorAdapter, this.networkErrorReporter).map(UnitMapper.toUnit);
    }
}
