package app.android.res;

import app.content.model.ContentMetadata;
import kotlin.jvm.functions.Function2;
import ru.syreno.data.model.user.UserSubprofile;

/**
 * The age check of a page's content: takes the content's metadata and the active subprofile (or
 * null) and answers whether the content may be shown.
 */
public interface PageSource
        extends Function2<ContentMetadata, UserSubprofile, Boolean> {
}
