/*
 * Turns an auth token into a stream of Unit values: each value from tokenLoader is flat-mapped
 * into the request that SwitchingFunction builds from this loader and the token. The results then
 * go through handleApiErrors with scheduler and finally DataMapper.RESPONSE_TO_UNIT.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorProcessor;
import app.functions2.DataMapper;
import app.functions2.SwitchingFunction;
import app.util2.ApiErrorsKt;
import io.reactivex.internal.functions.Functions;

public final class AuthTokenLoader implements ContentMetadataFetcher {

    public final RetrofitProvider repository;

    public final int pageSize;

    public final ErrorProcessor scheduler;

    public final GetDeviceIdInteractor tokenLoader;

    public AuthTokenLoader(
            RetrofitProvider repository,
            int pageSize,
            ErrorProcessor scheduler,
            GetDeviceIdInteractor tokenLoader) {
       this.repository = repository;
       this.pageSize = pageSize;
       this.scheduler = scheduler;
       this.tokenLoader = tokenLoader;
    }

    @Override
    public io.reactivex.Observable invoke(String o) {
        String authToken = (String) o;
        // A null authToken fails here, before tokenLoader is asked for anything.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authToken, "authToken");
        // flatMap starts one inner request per tokenLoader emission and merges their results, so
        // two emissions give two requests.
        io.reactivex.Observable requests = ((io.reactivex.Observable) tokenLoader.invoke()).flatMap(new SwitchingFunction(this, authToken));
        // This consumer is built from authToken and the constant 1 and is attached to the requests
        // before error handling. DataMapper.RESPONSE_TO_UNIT is applied last.
        androidx.constraintlayout.core.state.a_2 tokenConsumer = new androidx.constraintlayout.core.state.a_2(authToken, 1);
        return ApiErrorsKt.handleApiErrors(
                requests.doOnNext(tokenConsumer),
                scheduler
        ).map(DataMapper.RESPONSE_TO_UNIT);
    }
}
