/*
 * Static forms of preprocess and beforeBindView for ExtensionHandler, each of which throws if
 * divView, view or div is null and does nothing else. The handler argument is not read by either
 * method.
 */
package div.extension;

import android.view.View;

import validation.DivBaseProperties;

import com.yandex.div.core.view2.Div2View;

import kotlin.jvm.internal.Intrinsics;

public final class ExtensionHandlersKt {
    /**
     * Only the divView and div null checks run; no state changes.
     */
    public static void preprocess(ExtensionHandler extensionHandler, Div2View divView, DivBaseProperties div) {
        Intrinsics.checkNotNullParameter(divView, "divView");
        Intrinsics.checkNotNullParameter(div, "div");
    }

    public static void beforeBindView(ExtensionHandler extensionHandler, Div2View divView, View view, DivBaseProperties div) {
        Intrinsics.checkNotNullParameter(divView, "divView");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(div, "div");
    }
}
