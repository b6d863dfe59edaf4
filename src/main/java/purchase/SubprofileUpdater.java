/*
 * Updates one subprofile. The five profile values are packed into a SubprofileRequest and sent
 * with pageSize and the subprofile id to updateSubprofile. The response then passes
 * handleApiErrors with scheduler and unwrapApiResponse with observer and errorHandler to give the
 * UserSubprofile.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import org.joda.time.LocalDate;
import ru.syreno.data.model.Gender;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.data.utils.ObservableUtilsKt;
import request.SubprofileRequest;

/**
 * The type parameters fix the argument order: a Long, two Strings, a LocalDate, a Gender and an
 * Integer, giving io.reactivex.Observable of UserSubprofile.
 */
public final class SubprofileUpdater implements kotlin.jvm.functions.Function6<Long,
        String,
        String,
        LocalDate,
        Gender,
        Integer,
        io.reactivex.Observable<UserSubprofile>> {

    public final RetrofitProvider repository;

    /**
     * Sent as the first argument of updateSubprofile.
     */
    public final int pageSize;

    public final ErrorProcessor scheduler;

    public final ErrorAdapter observer;

    public final HttpLogger errorHandler;

    public SubprofileUpdater(
            RetrofitProvider repository,
            int pageSize,
            ErrorProcessor scheduler,
            ErrorAdapter observer,
            HttpLogger errorHandler) {
       this.repository = repository;
       this.pageSize = pageSize;
       this.scheduler = scheduler;
       this.observer = observer;
       this.errorHandler = errorHandler;
    }

    // Saves the child profile's new name, avatar, birthday, gender and age group.
    @Override
    public io.reactivex.Observable<UserSubprofile> invoke(Long subprofileId, String name, String avatarUrl, LocalDate birthday, Gender gender, Integer ageRestriction) {
        // No argument is null-checked here: null values go into the SubprofileRequest as they are,
        // and the subprofile id is passed separately from the request object.
        SubprofileRequest request = new SubprofileRequest(name, avatarUrl, birthday, gender, ageRestriction);
        // The whole chain is built again on each call; handleApiErrors wraps the raw call first,
        // and unwrapping comes last.
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(this.repository.getApiService().updateSubprofile(this.pageSize, subprofileId, request), this.scheduler), this.observer, this.errorHandler);
    }
}
