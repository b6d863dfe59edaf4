/*
 * Fans out extension lifecycle events (preprocess, before-bind, bind, unbind) for one div element
 * to a fixed list of ExtensionHandler objects. Each dispatch method first calls hasExtensions,
 * which returns false if the element declares no extensions or there are no handlers. Otherwise
 * every handler whose matches accepts the element receives the call, in list order. The handler
 * list is shared, read-only state for all four methods.
 */
package div.extension;

import android.view.View;

import validation.DivBaseProperties;

import com.yandex.div.core.view2.Div2View;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ExtensionController {

    public final List<ExtensionHandler> extensionHandlers;

    /**
     * Keeps a reference to the given list rather than a copy, so later changes to that list change
     * which handlers receive calls.
     */
    public ExtensionController(List<? extends ExtensionHandler> extensionHandlers) {
        Intrinsics.checkNotNullParameter(extensionHandlers, "extensionHandlers");
        this.extensionHandlers = (List<ExtensionHandler>) extensionHandlers;
    }

    public void dispatchBindView(Div2View divView, View view, DivBaseProperties div) {
        Intrinsics.checkNotNullParameter(div, "div");
        // Skipping here means matches is never called on handlers for elements without extensions.
        if (!hasExtensions(div)) {
            return;
        }
        for (ExtensionHandler extensionHandler : extensionHandlers) {
            if (extensionHandler.matches(div)) {
                extensionHandler.bindView(divView, view, div);
            }
        }
    }

    public void dispatchBeforeBindView(Div2View divView, View view, DivBaseProperties div) {
        Intrinsics.checkNotNullParameter(div, "div");
        if (!hasExtensions(div)) {
            return;
        }
        for (ExtensionHandler extensionHandler : extensionHandlers) {
            if (extensionHandler.matches(div)) {
                extensionHandler.beforeBindView(divView, view, div);
            }
        }
    }

    /**
     * Called by DivExtensionVisitor once per element during the tree walk, before any binding.
     */
    public void dispatchPreprocess(Div2View divView, DivBaseProperties div) {
        Intrinsics.checkNotNullParameter(divView, "divView");
        if (!hasExtensions(div)) {
            return;
        }
        for (ExtensionHandler extensionHandler : extensionHandlers) {
            if (extensionHandler.matches(div)) {
                extensionHandler.preprocess(divView, div);
            }
        }
    }

    /**
     * A handler that returns true from matches gets bindView and later unbindView for the same
     * element, as long as its matches result stays the same.
     */
    public void dispatchUnbindView(Div2View divView, View view, DivBaseProperties div) {
        Intrinsics.checkNotNullParameter(divView, "divView");
        Intrinsics.checkNotNullParameter(view, "view");
        if (!hasExtensions(div)) {
            return;
        }
        for (ExtensionHandler extensionHandler : extensionHandlers) {
            if (extensionHandler.matches(div)) {
                extensionHandler.unbindView(divView, view, div);
            }
        }
    }

    /**
     * Example: extensions null or empty gives false whatever the handlers; extensions with one
     * entry but an empty handler list also gives false; only a non-empty extension collection
     * together with at least one handler gives true.
     */
    public final boolean hasExtensions(DivBaseProperties div) {
        Collection extensions = div.getExtensions();
        boolean noExtensions = true;
        if (!(extensions == null || extensions.isEmpty())) {
            noExtensions = false;
        }
        if (noExtensions) {
            return false;
        }
        return !extensionHandlers.isEmpty();
    }
}
