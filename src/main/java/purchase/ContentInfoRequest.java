package purchase;

import api.RetrofitProvider;
import app.content.model.ContentRatingModel;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.utils.ObservableUtilsKt;

/**
 * Loads the rating of one content id. Unlike most requests in this package, it uses
 * processApiResponse and unwrapOrDefault, with ContentRatingModel.DEFAULT as the default value. It
 * returns the Single produced by u, not an Observable.
 */
public final class ContentInfoRequest implements Function1<String, Single<ContentRatingModel>> {
    public final RetrofitProvider apiProvider;
    public final int regionId;
    public final ErrorProcessor errorMapper;
    public final ErrorAdapter subscribeScheduler;
    public final HttpLogger observeScheduler;

    public ContentInfoRequest(RetrofitProvider apiProvider, int regionId, ErrorProcessor errorMapper,
                              ErrorAdapter subscribeScheduler, HttpLogger observeScheduler) {
        this.apiProvider = apiProvider;
        this.regionId = regionId;
        this.errorMapper = errorMapper;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public Single<ContentRatingModel> invoke(String contentId) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        return ObservableUtilsKt.unwrapOrDefault(
                ObservableUtilsKt.processApiResponse(apiProvider.getApiService().getContentRating(regionId, contentId), errorMapper),
                subscribeScheduler, observeScheduler, ContentRatingModel.DEFAULT)
                .singleOrError();
    }
}
