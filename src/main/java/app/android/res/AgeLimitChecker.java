package app.android.res;

import app.content.model.ContentMetadata;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.user.UserSubprofile;

/**
 * Allows the content when there is no subprofile or no age restriction on the content.
 */
public final class AgeLimitChecker implements PageSource {
    public static final AgeLimitChecker INSTANCE = new AgeLimitChecker();

    @Override
    public Boolean invoke(final ContentMetadata contentMetadata, final UserSubprofile subprofile) {
        Intrinsics.checkNotNullParameter(contentMetadata, "contentMetadata");
        // Content passes when there is no subprofile, when it has no restriction age, or when the
        // subprofile's limit is at least that age. For example, a limit of 12 blocks an age of 16.
        return subprofile == null || contentMetadata.getRestrictionAge() == null
                || subprofile.getAgeRestriction() >= contentMetadata.getRestrictionAge();
    }
}
