/*
 * Supplies the subprofile list for the stored profile, but only when childModeFlag returns true;
 * otherwise it gives an empty list without touching the API. The flag is read once per invoke, so
 * a change between calls affects the next invoke, not streams already returned.
 */
package purchase;

import java.util.List;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import kotlin.collections.EmptyList;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.data.utils.ObservableUtilsKt;

public final class SubprofileListSupplier implements kotlin.jvm.functions.Function0<io.reactivex.Observable<List<UserSubprofile>>> {

    public final RetrofitProvider apiProvider;
    public final int profileId;
    public final ErrorProcessor retryPolicy;
    public final ErrorAdapter workerScheduler;
    public final HttpLogger resultHandler;
    public final kotlin.jvm.functions.Function0<Boolean> childModeFlag;

    public SubprofileListSupplier(RetrofitProvider apiProvider, int profileId, ErrorProcessor retryPolicy, ErrorAdapter workerScheduler, HttpLogger resultHandler, kotlin.jvm.functions.Function0<Boolean> childModeFlag) {
        // Only childModeFlag is checked; the other five values are stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(childModeFlag, "childModeFlag");
        this.apiProvider = apiProvider;
        this.profileId = profileId;
        this.retryPolicy = retryPolicy;
        this.workerScheduler = workerScheduler;
        this.resultHandler = resultHandler;
        this.childModeFlag = childModeFlag;
    }

    @Override
    public io.reactivex.Observable<List<UserSubprofile>> invoke() {
        // booleanValue unboxes the flag's result, so a flag returning null throws
        // NullPointerException here. When the flag is true, the getSubprofiles stream goes through
        // handleApiErrors and then unwrapApiResponse.
        return this.childModeFlag.invoke().booleanValue() ?
                ObservableUtilsKt.unwrapApiResponse(
                        ApiErrorsKt.handleApiErrors(
                                this.apiProvider.getApiService().getSubprofiles(this.profileId),
                                this.retryPolicy
                        ),
                        this.workerScheduler,
                        this.resultHandler
                )
                :
                ObservableUtilsKt.toObservable(EmptyList.INSTANCE);
    }
}
