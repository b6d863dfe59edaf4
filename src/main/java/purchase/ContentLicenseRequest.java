/*
 * Fetches license-affected metadata for a batch of content ids in one request and returns it as a
 * map. The list goes to getLicenseAffectedContentMetadata with the regionId and contentType fixed
 * at construction. The response then passes through handleApiErrors and unwrapApiResponse, and
 * DataMapper.TO_LICENSE_AFFECTED_MAP turns the unwrapped value into the map.
 */
package purchase;

import java.util.List;
import java.util.Map;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions2.DataMapper;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.content.ContentMetadataLicenseAffected;
import ru.syreno.data.utils.ObservableUtilsKt;

public final class ContentLicenseRequest implements Function1<List<String>, Observable<Map<String, ContentMetadataLicenseAffected>>> {
    public final RetrofitProvider apiProvider;
    public final int regionId;
    public final ErrorProcessor errorMapper;
    public final ErrorAdapter subscribeScheduler;
    public final HttpLogger observeScheduler;
    /**
     * Sent as the second argument of every request, so one instance serves a single content type.
     */
    public final int contentType;

    public ContentLicenseRequest(RetrofitProvider apiProvider, int regionId, ErrorProcessor errorMapper,
                                 ErrorAdapter subscribeScheduler, HttpLogger observeScheduler, int contentType) {
        this.apiProvider = apiProvider;
        this.regionId = regionId;
        this.errorMapper = errorMapper;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.contentType = contentType;
    }

    @Override
    public Observable<Map<String, ContentMetadataLicenseAffected>> invoke(List<String> contentIds) {
        Intrinsics.checkNotNullParameter(contentIds, "contentIds");
        // The whole list travels in one call, so an empty list still produces a request. The map
        // step runs only on a value that survives unwrapping; errors skip it and reach the
        // subscriber.
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(
                apiProvider.getApiService().getLicenseAffectedContentMetadata(regionId, contentType, contentIds), errorMapper), subscribeScheduler, observeScheduler
        ).map(DataMapper.TO_LICENSE_AFFECTED_MAP);
    }
}
