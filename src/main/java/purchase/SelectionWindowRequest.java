/*
 * Loads one window of a selection's promo items as an Observable of Selection of PromoItemBase.
 * getSelectionContent sends these values to getSelection: the selection and window ids, the fixed
 * contentType, the paging values, a timestamp from streamInfoProvider, the device id and the
 * supported formats. The result passes through handleApiErrors, ensureActiveSubprofile and
 * unwrapApiResponse, and invoke adapts the raw Function4 call.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.original.selection.PromoItemBase;
import app.original.selection.Selection;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.stream.SupportedStreamFormatsProvider;
import ru.syreno.data.utils.ObservableUtilsKt;
import subscription.ValueHolder;

public final class SelectionWindowRequest implements Function4 {
    public final RetrofitProvider apiProvider;
    public final int regionId;
    public final ErrorProcessor errorMapper;
    public final ErrorAdapter subscribeScheduler;
    public final HttpLogger observeScheduler;
    /**
     * Fixed per instance and sent as the third argument of every getSelection call.
     */
    public final int contentType;
    public final ValueHolder streamInfoProvider;
    public final String deviceId;
    public final SupportedStreamFormatsProvider streamFormatsProvider;

    public SelectionWindowRequest(RetrofitProvider apiProvider, int regionId, ErrorProcessor errorMapper,
                                  ErrorAdapter subscribeScheduler, HttpLogger observeScheduler, int contentType,
                                  ValueHolder streamInfoProvider, String deviceId, SupportedStreamFormatsProvider streamFormatsProvider) {
        this.apiProvider = apiProvider;
        this.regionId = regionId;
        this.errorMapper = errorMapper;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.contentType = contentType;
        this.streamInfoProvider = streamInfoProvider;
        this.deviceId = deviceId;
        this.streamFormatsProvider = streamFormatsProvider;
    }

    public Observable<Selection<PromoItemBase>> getSelectionContent(String selectionId, String selectionWindowId, int offset, int limit) {
        Intrinsics.checkNotNullParameter(selectionId, "selectionId");
        Intrinsics.checkNotNullParameter(selectionWindowId, "selectionWindowId");
        // getSelection takes limit before offset, the reverse of this method's parameter order.
        // With offset 40 and limit 20, the call receives 20 and then 40, so keep the two orders
        // matched when either signature changes.
        return ObservableUtilsKt.unwrapApiResponse(ObservableUtilsKt.ensureActiveSubprofile(ApiErrorsKt.handleApiErrors(
                apiProvider.getApiService().getSelection(regionId, selectionId, contentType,
                        selectionWindowId, limit, offset, streamInfoProvider.getTimestamp(), deviceId,
                        streamFormatsProvider.invoke()), errorMapper), streamInfoProvider),
                subscribeScheduler, observeScheduler);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        // The raw arguments are cast here: the first two must be String, and the last two may be
        // any Number, so Integer and Long both work through intValue. A Long beyond int range is
        // truncated, and a null number throws.
        return getSelectionContent((String) o, (String) o1, ((Number) o2).intValue(), ((Number) o3).intValue());
    }
}
