/*
 * Fetches content timings for a list of ids synchronously and returns the body, or null. The call
 * blocks on Retrofit's execute, and any exception is handed to errorMapper instead of being
 * thrown, so callers get null on failure.
 */
package purchase;

import java.util.List;

import api.RetrofitProvider;
import app.content.model.ContentTimingsModel;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.util2.ApiErrorsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class ContentOptionsSyncRequest implements Function1<List<String>, ContentTimingsModel> {
    public final RetrofitProvider apiProvider;
    public final int regionId;
    public final ErrorProcessor errorMapper;
    public final ErrorAdapter subscribeScheduler;

    public ContentOptionsSyncRequest(RetrofitProvider apiProvider, int regionId,
                                     ErrorProcessor errorMapper, ErrorAdapter subscribeScheduler) {
        this.apiProvider = apiProvider;
        this.regionId = regionId;
        this.errorMapper = errorMapper;
        this.subscribeScheduler = subscribeScheduler;
    }

    @Override
    public ContentTimingsModel invoke(List<String> contentIds) {
        Intrinsics.checkNotNullParameter(contentIds, "contentIds");
        ContentTimingsModel contentPurchaseOptions = null;
        try {
            // execute runs the call on the current thread, so invoke must run on a thread that may
            // block.
            Response<ContentTimingsModel> response = apiProvider.getApiService().getContentTimingsCall(regionId, contentIds)
                    .execute();
            Intrinsics.checkNotNullExpressionValue(response, "apiProvider.getApiService()\n\u2026               .execute()");
            contentPurchaseOptions = (ContentTimingsModel) ApiErrorsKt.handleErrorResponse(response, errorMapper).body();
        } catch (Exception e) {
            errorMapper.process(subscribeScheduler.toError(e));
        }
        return contentPurchaseOptions;
    }
}
