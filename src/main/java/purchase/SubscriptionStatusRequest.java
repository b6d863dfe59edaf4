/*
 * Loads TV channel categories as a TvCategoriesModel and, through GetTvCategoriesInteractor, as a
 * plain list of TvCategory. Unlike the sibling requests, it reaches the backend through
 * repositoryProvider.getRepository().getChannelCategories. It passes apiVersion, platformId and
 * the flag's current value, then applies handleApiErrors and unwrapApiResponse.
 */
package purchase;

import api.RepositoryProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.tv.model.TvCategoriesModel;
import app.util2.ApiErrorsKt;
import flag.BooleanValue;
import ru.syreno.data.utils.ObservableUtilsKt;

public final class SubscriptionStatusRequest implements kotlin.jvm.functions.Function0<io.reactivex.Observable<TvCategoriesModel>>, interactors.GetTvCategoriesInteractor {
    public final RepositoryProvider repositoryProvider;
    public final int apiVersion;
    public final ErrorProcessor apiProcessor;
    public final ErrorAdapter errorAdapter;
    public final HttpLogger networkErrorReporter;
    public final int platformId;
    public final BooleanValue flagSupplier;

    public SubscriptionStatusRequest(RepositoryProvider repositoryProvider, int apiVersion, ErrorProcessor errorProcessor, ErrorAdapter errorAdapter, HttpLogger httpLogger, int platformId, BooleanValue booleanValue) {
        this.repositoryProvider = repositoryProvider;
        this.apiVersion = apiVersion;
        this.apiProcessor = errorProcessor;
        this.errorAdapter = errorAdapter;
        this.networkErrorReporter = httpLogger;
        this.platformId = platformId;
        this.flagSupplier = booleanValue;
    }

    @Override
    public io.reactivex.Observable<TvCategoriesModel> invoke() {
        // The flag is unboxed with booleanValue each time invoke runs, so a null from
        // flagSupplier.invoke throws before the request is built.
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(this.repositoryProvider.getRepository().getChannelCategories(this.apiVersion, this.platformId, this.flagSupplier.invoke().booleanValue()), this.apiProcessor), this.errorAdapter, this.networkErrorReporter);
    }

    /** The TV player's name for invoke: the categories alone. */
    @Override
    public io.reactivex.Observable<java.util.List<app.tv.model.TvCategory>> getCategories() {
        // Each call builds a fresh invoke chain, and nothing is cached between calls.
        return invoke().map(TvCategoriesModel::getCategories);
    }
}
