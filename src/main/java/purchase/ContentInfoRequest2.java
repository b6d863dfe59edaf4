package purchase;

import api.RetrofitProvider;
import app.content.model.ContentVoteModel;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import ru.syreno.data.utils.ObservableUtilsKt;

/**
 * Loads the vote model for one content id. Unlike the other requests here, it returns io.reactivex.Single
 * rather than io.reactivex.Observable.
 */
public final class ContentInfoRequest2 implements kotlin.jvm.functions.Function1<String, io.reactivex.Single<ContentVoteModel>> {
    public final RetrofitProvider apiProvider;
    public final ErrorAdapter errorAdapter;
    public final ErrorProcessor apiProcessor;
    public final int apiVersion;
    public final HttpLogger networkErrorReporter;

    public ContentInfoRequest2(RetrofitProvider provider, int apiVersion, ErrorProcessor errorProcessor, ErrorAdapter errorAdapter, HttpLogger httpLogger) {
        this.apiProvider = provider;
        this.apiVersion = apiVersion;
        this.apiProcessor = errorProcessor;
        this.errorAdapter = errorAdapter;
        this.networkErrorReporter = httpLogger;
    }

    @Override
    public io.reactivex.Single<ContentVoteModel> invoke(String contentId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
        // This request uses ObservableUtilsKt.processResponse instead of
        // ApiUtilsKt.handleApiErrors. Keep that in mind when aligning it with the sibling
        // requests.
        io.reactivex.Observable request = ObservableUtilsKt.processApiResponse(this.apiProvider.getApiService().getContentVote(this.apiVersion, contentId), this.apiProcessor);
        ErrorAdapter errorAdapter = this.errorAdapter;
        HttpLogger httpLogger = this.networkErrorReporter;
        // Falls back to the empty vote model on error
        return ObservableUtilsKt.unwrapOrDefault(request, errorAdapter, httpLogger, ContentVoteModel.EMPTY).singleOrError();
    }
}
