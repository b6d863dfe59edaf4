/*
 * Function from a URI string to a rewritten URI string; FixedSizeUriTransform and
 * ScreenSizeUriTransform implement it.
 */
package app.android.res;

import kotlin.jvm.functions.Function1;

public interface UriTransform extends Function1<String, String> {
    String invoke(String p1);
}
