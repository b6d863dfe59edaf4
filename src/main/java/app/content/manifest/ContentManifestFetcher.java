/*
 * Fetches one page of a content manifest for a given id, synchronously, as a one-argument
 * function. The constructor fixes every request parameter except the id. Each invoke call blocks
 * for an auth token, reads the passport token and timestamp providers again, and runs the API call
 * on the calling thread. Any failure goes through the interactor's error converter and reporter
 * and is then rethrown unchecked.
 */
package app.content.manifest;

import app.component.ComponentProvider;
import app.content4.ContentManifest;
import app.functions.Function0;
import app.functions.Function1;

import io.reactivex.Observable;

import retrofit2.Response;

import ru.syreno.data.interactor.GetContentManifestSyncInteractor;

public class ContentManifestFetcher implements Function1<String, Response<ContentManifest>> {
    /**
     * Source of the API service; component() is called anew on every invoke rather than cached.
     */
    public final ComponentProvider api;
    public final Function0<Observable<String>> authTokenProvider;
    public final String contentType;
    public final String deviceId;
    public final String deviceModel;
    public final String deviceType;
    public final String favoritesAppVersion;
    public final String hidePublic;
    public final String os;
    public final int page;
    public final int pageSize;
    public final Function0<String> passportTokenProvider;
    public final Function0<Long> timestampProvider;

    @SuppressWarnings("unchecked")
    public ContentManifestFetcher(
            ComponentProvider componentProvider,
            int page,
            int pageSize,
            String contentType,
            String deviceType,
            String deviceModel,
            String os,
            String favoritesAppVersion,
            String hidePublic,
            String deviceId,
            Function0<String> passportTokenProvider,
            Function0<? extends Observable<String>> authTokenProvider,
            Function0<Long> timestampProvider) {
        this.api = componentProvider;
        this.page = page;
        this.pageSize = pageSize;
        this.contentType = contentType;
        this.deviceType = deviceType;
        this.deviceModel = deviceModel;
        this.os = os;
        this.favoritesAppVersion = favoritesAppVersion;
        this.hidePublic = hidePublic;
        this.deviceId = deviceId;
        this.passportTokenProvider = passportTokenProvider;
        // The unchecked double cast reads a provider of some Observable subtype as the field's
        // exact type, which is why the constructor suppresses unchecked warnings.
        this.authTokenProvider = (Function0<Observable<String>>) (Function0) authTokenProvider;
        this.timestampProvider = timestampProvider;
    }

    @Override
    public Response<ContentManifest> invoke(String id) {
        try {
            try {
                // blockingFirst waits until the token Observable emits; if it completes empty or
                // errors, that exception goes to the catch below.
                String authToken = this.authTokenProvider.invoke().blockingFirst();
                // execute() runs the Retrofit call synchronously; an HTTP error status comes back
                // as a Response, so only transport or conversion failures reach the catch.
                return this.api.component().getContentManifest(this.page, id, this.pageSize, this.contentType, this.deviceType, this.deviceModel, this.os, this.favoritesAppVersion, this.hidePublic, this.deviceId, this.passportTokenProvider.invoke(), authToken, this.timestampProvider.invoke()).execute();
            } catch (Exception e) {
                GetContentManifestSyncInteractor interactor = (GetContentManifestSyncInteractor) this;
                // The converted throwable, not the original exception, is reported and then
                // thrown.
                Throwable error = interactor.errorConverter.convert(e);
                interactor.errorReporter.report(error);
                throw error;
            }
        } catch (Throwable throwable) {
            // invoke cannot declare checked exceptions, so any throwable, checked ones included,
            // leaves through sneakyThrow unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /** Rethrows any throwable, checked ones included, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and the throwable propagates as is;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
