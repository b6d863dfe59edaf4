/*
 * Looks up the license-affected metadata of one content id: the id goes through
 * SecurityUtilsKt.singletonOf to delegate, and that id's entry is picked out of the map the
 * delegate emits.
 */
package purchase;

import app.utils.SecurityUtilsKt;
import ru.syreno.data.model.content.ContentMetadataLicenseAffected;

public final class ContentMetadataLoader implements kotlin.jvm.functions.Function1<String, io.reactivex.Observable<ContentMetadataLicenseAffected>> {

    public final ContentLicenseRequest delegate;

    public ContentMetadataLoader(ContentLicenseRequest delegate) {
        this.delegate = delegate;
    }

    @Override
    public io.reactivex.Observable<ContentMetadataLicenseAffected> invoke(String contentId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
        io.reactivex.Observable metadatas = this.delegate.invoke(SecurityUtilsKt.singletonOf(contentId));
        // Kind 0 selects the map lookup, so for id "c1" missing from the map the result is a new
        // ContentMetadataLicenseAffected("c1", null, null, null).
        LicenseAffectedMapper mapper = new LicenseAffectedMapper(contentId, 0);
        return new io.reactivex.internal.operators.observable.ObservableMap<>(metadatas, mapper);
    }
}
