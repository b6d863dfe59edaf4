/*
 * Rewrites each URI through ContentUtils.withImageSizeSpec with one size spec fixed at
 * construction, so every call gets the same size whatever the screen.
 */
package app.android.res;

import app.content2.ContentUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FixedSizeUriTransform implements UriTransform {
    public final String sizeParameter;

    public FixedSizeUriTransform(String sizeParameter) {
        this.sizeParameter = sizeParameter;
    }

    @Override
    public String invoke(String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        return ContentUtils.withImageSizeSpec(uri, this.sizeParameter);
    }
}
