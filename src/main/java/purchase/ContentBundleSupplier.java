/*
 * Acts as a function from a content id to a stream of at most one next item. invoke requests
 * getWatchNext with apiVer and serviceId. It passes the result through handleApiErrors with
 * converter and unwrapApiResponse with mapper and errorHandler, then flattens the model's list.
 */
package purchase;

import java.util.Collections;
import java.util.List;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions.Function1;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import io.reactivex.Observable;
import ru.syreno.data.utils.ObservableUtilsKt;
import watchnext.WatchNextItemModel;
import watchnext.WatchNextModel;

/**
 * Loads what to watch next after the given content: the first item of the service's watch next
 * selection, or nothing when the selection is empty.
 */
public final class ContentBundleSupplier implements Function1<String, Observable<WatchNextItemModel>> {
    public final RetrofitProvider api;
    public final int apiVer;
    public final ErrorProcessor converter;
    public final ErrorAdapter mapper;
    public final HttpLogger errorHandler;
    public final int serviceId;

    public ContentBundleSupplier(RetrofitProvider api, int apiVer, ErrorProcessor converter, ErrorAdapter mapper,
                                 HttpLogger errorHandler, int serviceId) {
        this.api = api;
        this.apiVer = apiVer;
        this.converter = converter;
        this.mapper = mapper;
        this.errorHandler = errorHandler;
        this.serviceId = serviceId;
    }

    @Override
    public Observable<WatchNextItemModel> invoke(String contentId) {
        Observable<WatchNextModel> selection = ObservableUtilsKt.unwrapApiResponse(
                ApiErrorsKt.handleApiErrors(api.getApiService().getWatchNext(apiVer, serviceId, contentId), converter),
                mapper, errorHandler);
        // Errors from the request or the unwrapping skip this lambda and reach the subscriber
        // unchanged.
        return selection.flatMap(model -> {
            List<WatchNextItemModel> items = model.getWatchNextList();
            // A null or empty list becomes a stream that completes without emitting anything. For
            // a list of three items, only the first is emitted and take(1) then completes.
            return Observable.fromIterable(items != null ? items : Collections.<WatchNextItemModel>emptyList()).take(1);
        });
    }
}
