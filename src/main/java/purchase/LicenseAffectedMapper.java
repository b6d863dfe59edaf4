/*
 * Maps one stream item in one of two ways, chosen by kind: kind 0 looks key up in a map of
 * license-affected metadata, and any other kind pairs key with the value held by a ValueHolder.
 */
package purchase;

import app.error.ValueHolder;
import java.util.Map;
import kotlin.Pair;
import ru.syreno.data.model.content.ContentMetadataLicenseAffected;

public final class LicenseAffectedMapper implements io.reactivex.functions.Function {

    public final int kind;

    public final String key;

    @Override
    public final Object apply(Object o) {
        // Each branch casts the item to its own type, so a kind that does not match the stream's
        // items throws a ClassCastException.
        switch (kind) {
            case 0:
                {
                    String contentId = this.key;
                    Map metadatas = (Map) o;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "$contentId");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metadatas, "metadatas");
                    ContentMetadataLicenseAffected affected = (ContentMetadataLicenseAffected) metadatas.get(contentId);
                    // A missing entry never yields null: for key "c1" the fallback is
                    // ContentMetadataLicenseAffected("c1", null, null, null).
                    return affected == null ? new ContentMetadataLicenseAffected(contentId, null, null, null) : affected;
                }
            default:
                {
                    String authToken = this.key;
                    ValueHolder response = (ValueHolder) o;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authToken, "$authToken");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                    Object value = response.value;
                    // Example: key "t" and a holder whose value is v give Pair("t", v); a null
                    // value is kept in the pair.
                    return new Pair<>(authToken, value);
                }
        }
    }

    public LicenseAffectedMapper(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }
}
