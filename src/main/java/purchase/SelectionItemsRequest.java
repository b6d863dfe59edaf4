/*
 * Loads one page of selection items as an Observable of SelectionsModel. getSelectionItems sends
 * these values to getSelections: the page size, the selection keys, the image size, a raised item
 * count, a timestamp, the device id and the supported stream formats. It then runs
 * handleApiErrors, ensureActiveSubprofile with streamInfoProvider and unwrapApiResponse, while
 * invoke only unboxes its arguments and delegates.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.original.selection.SelectionsModel;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function5;
import ru.syreno.data.stream.SupportedStreamFormatsProvider;
import ru.syreno.data.utils.ObservableUtilsKt;
import subscription.ValueHolder;

public final class SelectionItemsRequest implements Function5<String, String, Integer, Integer, Integer, Observable<SelectionsModel>> {
    public final RetrofitProvider apiProvider;
    public final int regionId;
    public final ErrorProcessor errorMapper;
    public final ErrorAdapter subscribeScheduler;
    public final HttpLogger observeScheduler;
    /**
     * Fixed per instance and sent as the second argument of every getSelections call.
     */
    public final int pageSize;
    public final ValueHolder streamInfoProvider;
    public final String deviceId;
    public final SupportedStreamFormatsProvider streamFormatsProvider;

    public SelectionItemsRequest(RetrofitProvider apiProvider, int regionId, ErrorProcessor errorMapper,
                                 ErrorAdapter subscribeScheduler, HttpLogger observeScheduler, int pageSize,
                                 ValueHolder streamInfoProvider, String deviceId, SupportedStreamFormatsProvider streamFormatsProvider) {
        this.apiProvider = apiProvider;
        this.regionId = regionId;
        this.errorMapper = errorMapper;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.pageSize = pageSize;
        this.streamInfoProvider = streamInfoProvider;
        this.deviceId = deviceId;
        this.streamFormatsProvider = streamFormatsProvider;
    }

    /**
     * An itemsCount below 6 is raised to 6: 2 and -1 become 6, while 6 and 20 stay as they are.
     * The timestamp and the formats list are read when this method runs, not on subscription.
     * selectionType and selectionWindowId are passed on without null checks.
     */
    public Observable<SelectionsModel> getSelectionItems(String selectionType, String selectionWindowId, int imgHeight, int imgWidth, int itemsCount) {
        // at least six items are requested
        return ObservableUtilsKt.unwrapApiResponse(ObservableUtilsKt.ensureActiveSubprofile(ApiErrorsKt.handleApiErrors(apiProvider.getApiService().getSelections(
                regionId, pageSize, selectionType, selectionWindowId, imgHeight, imgWidth, itemsCount < 6 ? 6 : itemsCount, streamInfoProvider.getTimestamp(), deviceId, streamFormatsProvider.invoke()), errorMapper), streamInfoProvider), subscribeScheduler, observeScheduler);
    }

    @Override
    public Observable<SelectionsModel> invoke(String selectionType, String selectionWindowId, Integer imgHeight, Integer imgWidth, Integer itemsCount) {
        // Unboxing happens here, so a null Integer for imgHeight, imgWidth or itemsCount throws
        // NullPointerException before any request is built.
        return getSelectionItems(selectionType, selectionWindowId, imgHeight, imgWidth, itemsCount);
    }
}
