/*
 * Creates a child profile through the API as a five-argument Kotlin function. invoke packs the
 * name, avatar URL, birthday, gender and age restriction into one request and sends it. The
 * response is checked by handleApiErrors with the converter and unwrapped with the other two
 * helpers into a UserSubprofile stream.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import org.joda.time.LocalDate;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import ru.syreno.data.model.Gender;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.data.utils.ObservableUtilsKt;
import request.SubprofileRequest;

public final class SubprofileFetcher implements kotlin.jvm.functions.Function5<String, String, LocalDate, Gender, Integer, io.reactivex.Observable<UserSubprofile>> {
    public final RetrofitProvider api;
    public final int siteId;
    public final ErrorProcessor converter;
    public final ErrorAdapter scheduler;
    public final HttpLogger retryPolicy;
    public final int pageSize;

    public SubprofileFetcher(RetrofitProvider api, int siteId, ErrorProcessor converter, ErrorAdapter scheduler, HttpLogger retryPolicy, int pageSize) {
        this.api = api;
        this.siteId = siteId;
        this.converter = converter;
        this.scheduler = scheduler;
        this.retryPolicy = retryPolicy;
        this.pageSize = pageSize;
    }

    // Creates a child profile; siteId is the API version and pageSize the service id.
    @Override
    public io.reactivex.Observable<UserSubprofile> invoke(String name, String avatarUrl, LocalDate birthday, Gender gender, Integer ageRestriction) {
        // No argument is null-checked here; each value, null included, goes into the request as
        // given.
        SubprofileRequest request = new SubprofileRequest(name, avatarUrl, birthday, gender, ageRestriction);
        // siteId and pageSize are passed in this order ahead of the request body.
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(this.api.getApiService().createSubprofile(this.siteId, this.pageSize, request), this.converter), this.scheduler, this.retryPolicy);
    }
}
