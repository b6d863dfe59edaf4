/*
 * Holds everything a GetFavoritesSelectionInteractor needs and builds a fresh one for each enabled
 * fetch. The selection request and its subprofile and stream format reads therefore all happen
 * through that interactor. Subclasses inherit fetchStreams and the public fields, and the class
 * declares no abstract members of its own.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.original.selection.FavoritesSelection;
import app.reporting.HttpLogger;
import io.reactivex.Observable;
import ru.syreno.data.stream.SupportedStreamFormatsProvider;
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
    /**
     * Passed through unchanged. GetFavoritesSelectionInteractor reads its timestamp and hands it
     * to ensureActiveSubprofile when the request runs.
     */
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
            // A disabled window costs no network call and produces no request error. The stream
            // emits the empty favourites selection once and completes.
            return Observable.just(BaseHomePageSelectionWindowViewModel.Companion.getEmptyFavoritesSelection());
        }
        // Building a new interactor per call means no state carries over between fetches. Note
        // that the argument order differs from this constructor: serviceId comes third.
        return new GetFavoritesSelectionInteractor(apiProvider, apiVersion, serviceId, apiProcessor, errorAdapter,
                networkErrorReporter, subprofileProvider, videoFormats, streamFormatsProvider).invoke();
    }
}
