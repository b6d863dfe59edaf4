package purchase;

import api.BackendApi;
import api.RetrofitProvider;
import app.content.model.ContentViewOptions;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import ru.syreno.data.utils.ObservableUtilsKt;

/**
 * Builds the content view options request for one content id. Which of the two backend calls is
 * used depends only on whether an option id is present.
 */
public final class PurchaseOptionsRequest implements kotlin.jvm.functions.Function2<String, String, io.reactivex.Observable<ContentViewOptions>> {
    public final RetrofitProvider apiProvider;
    public final int apiVersion;
    public final ErrorProcessor apiProcessor;
    public final ErrorAdapter errorAdapter;
    public final HttpLogger networkErrorReporter;
    public final int packAppVersion;

    public PurchaseOptionsRequest(RetrofitProvider provider, int apiVersion, ErrorProcessor errorProcessor, ErrorAdapter errorAdapter, HttpLogger httpLogger, int packAppVersion) {
        this.apiProvider = provider;
        this.apiVersion = apiVersion;
        this.apiProcessor = errorProcessor;
        this.errorAdapter = errorAdapter;
        this.networkErrorReporter = httpLogger;
        this.packAppVersion = packAppVersion;
    }

    @Override
    public io.reactivex.Observable<ContentViewOptions> invoke(String contentId, String optionId) {
        // Only contentId goes through Intrinsics.checkNotNullParameter. optionId is left unchecked because a null value is
        // meaningful here.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
        BackendApi apiService = this.apiProvider.getApiService();
        // The detailed request is used only when an option id is given
        io.reactivex.Observable request = ApiErrorsKt.handleApiErrors(optionId != null ? apiService.getDetailedContentViewOption(this.apiVersion, contentId, this.packAppVersion, optionId, "RU", true) : apiService.getContentViewOption(this.apiVersion, contentId, this.packAppVersion), this.apiProcessor);
        // handleApiErrors wraps the call before handleErrors does, so error handling sits
        // outside the processor stage. Keep this nesting if the chain is rebuilt.
        return ObservableUtilsKt.unwrapApiResponse(request, this.errorAdapter, this.networkErrorReporter);
    }
}
