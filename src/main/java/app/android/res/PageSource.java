package app.android.res;

import app.content.model.ContentMetadata;
import kotlin.jvm.functions.Function2;
import ru.syreno.data.model.user.UserSubprofile;

/**
 * The age check of a content for a subprofile: true lets the content play.
 */
public interface PageSource
        extends Function2<ContentMetadata, UserSubprofile, Boolean> {
}
