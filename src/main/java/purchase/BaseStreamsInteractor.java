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
import ru.syreno.domain.viewmodel.BaseHomePageSelectionWindowViewModel;
import subscription.ValueHolder;

/**
 * Loads the favourites ("my-kp") selection of a selection window. A window that is not enabled
 * (it has no id) gets the empty favourites selection without a request.
 */
public abstract class BaseStreamsInteractor {
    public final RetrofitProvider apiProvider;
    public final int apiVersion;
    public final ErrorProcessor apiProcessor;
    public final ErrorAdapter errorAdapter;
    public final HttpLogger networkErrorReporter;
    public final int serviceId;
    public final ValueHolder subprofileProvider;
    public final String videoFormats;
    public final SupportedStreamFormatsProvider streamFormatsProvider;

    public BaseStreamsInteractor(RetrofitProvider apiProvider, int apiVersion, ErrorProcessor apiProcessor, ErrorAdapter errorAdapter,
                                 HttpLogger networkErrorReporter, int serviceId, ValueHolder subprofileProvider, String videoFormats,
                                 SupportedStreamFormatsProvider streamFormatsProvider) {
        this.apiProvider = apiProvider;
        this.apiVersion = apiVersion;
        this.apiProcessor = apiProcessor;
        this.errorAdapter = errorAdapter;
        this.networkErrorReporter = networkErrorReporter;
        this.serviceId = serviceId;
        this.subprofileProvider = subprofileProvider;
        this.videoFormats = videoFormats;
        this.streamFormatsProvider = streamFormatsProvider;
    }

    public Observable<FavoritesSelection> fetchStreams(boolean enabled) {
        if (!enabled) {
            return Observable.just(BaseHomePageSelectionWindowViewModel.Companion.getEmptyFavoritesSelection());
        }
        return ObservableUtilsKt.unwrapApiResponse(ObservableUtilsKt.ensureActiveSubprofile(ApiErrorsKt.handleApiErrors(
                apiProvider.getApiService().getMyKpSelection(apiVersion, serviceId, null, subprofileProvider.getTimestamp(),
                        videoFormats, streamFormatsProvider.invoke()), apiProcessor), subprofileProvider),
                errorAdapter, networkErrorReporter);
    }
}
