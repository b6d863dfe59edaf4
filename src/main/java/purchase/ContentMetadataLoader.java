package purchase;

import app.utils.SecurityUtilsKt;
import ru.syreno.data.model.content.ContentMetadataLicenseAffected;

public final class ContentMetadataLoader implements ml.l_2<String, fk.j_2<ContentMetadataLicenseAffected>> {

    public final ContentLicenseRequest delegate;

    public ContentMetadataLoader(ContentLicenseRequest delegate) {
        this.delegate = delegate;
    }

    @Override
    public fk.j_2<ContentMetadataLicenseAffected> invoke(String contentId) {
        compare.g_2.f(contentId, "contentId");
        // Asks delegate about a single id and picks that id back out. LicenseAffectedMapper kind 0
        // supplies a placeholder when the map lacks the id.
        fk.j_2 metadatas = this.delegate.invoke(SecurityUtilsKt.singletonOf(contentId));
        LicenseAffectedMapper mapper = new LicenseAffectedMapper(contentId, 0);
        return new io.reactivex.internal.operators.observable.t_2<>(metadatas, mapper);
    }
}
