/*
 * Wraps one getMyKpSelection call as a no-argument function that returns the selection stream.
 * Each invoke rebuilds the request from the stored fields: the subprofile's timestamp, the fixed
 * videoFormats string, and whatever formats the provider reports at that moment. The raw response
 * passes through handleApiErrors with apiProcessor, then ensureActiveSubprofile with the
 * subprofile holder, then unwrapApiResponse with errorAdapter and networkErrorReporter.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.original.selection.FavoritesSelection;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import io.reactivex.Observable;
import ru.syreno.data.stream.SupportedStreamFormatsProvider;
import ru.syreno.data.utils.ObservableUtilsKt;
import subscription.ValueHolder;

/**
 * Loads the user's favourites ("my-kp") selection, with no purchase filter. The subprofile and
 * stream formats are read when invoke is called.
 */
public final class GetFavoritesSelectionInteractor implements kotlin.jvm.functions.Function0<Observable<FavoritesSelection>> {
    public final RetrofitProvider apiProvider;
    public final int apiVersion;
    public final int serviceId;
    public final ErrorProcessor apiProcessor;
    public final ErrorAdapter errorAdapter;
    public final HttpLogger networkErrorReporter;
    /**
     * Used twice per request: once for its timestamp, and again by ensureActiveSubprofile.
     */
    public final ValueHolder subprofileProvider;
    public final String videoFormats;
    public final SupportedStreamFormatsProvider streamFormatsProvider;

    public GetFavoritesSelectionInteractor(RetrofitProvider apiProvider, int apiVersion, int serviceId, ErrorProcessor apiProcessor,
                                           ErrorAdapter errorAdapter, HttpLogger networkErrorReporter, ValueHolder subprofileProvider,
                                           String videoFormats, SupportedStreamFormatsProvider streamFormatsProvider) {
        this.apiProvider = apiProvider;
        this.apiVersion = apiVersion;
        this.serviceId = serviceId;
        this.apiProcessor = apiProcessor;
        this.errorAdapter = errorAdapter;
        this.networkErrorReporter = networkErrorReporter;
        this.subprofileProvider = subprofileProvider;
        this.videoFormats = videoFormats;
        this.streamFormatsProvider = streamFormatsProvider;
    }

    @Override
    public Observable<FavoritesSelection> invoke() {
        // The null is the purchase filter argument. The wrapping order matters: errors are handled
        // before ensureActiveSubprofile runs, and unwrapping comes last so it works on the stream
        // that has already been through both.
        return ObservableUtilsKt.unwrapApiResponse(ObservableUtilsKt.ensureActiveSubprofile(ApiErrorsKt.handleApiErrors(
                apiProvider.getApiService().getMyKpSelection(apiVersion, serviceId, null, subprofileProvider.getTimestamp(),
                        videoFormats, streamFormatsProvider.invoke()), apiProcessor), subprofileProvider),
                errorAdapter, networkErrorReporter);
    }
}
