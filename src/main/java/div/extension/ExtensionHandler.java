/*
 * Contract for handlers driven by ExtensionController: matches decides whether a div element
 * concerns this handler, and only then are preprocess, beforeBindView, bindView and unbindView
 * called for that element.
 */
package div.extension;

import android.view.View;

import validation.DivBaseProperties;

import com.yandex.div.core.view2.Div2View;

public interface ExtensionHandler {
    void beforeBindView(Div2View divView, View view, DivBaseProperties div);

    void bindView(Div2View divView, View view, DivBaseProperties div);

    /**
     * Checked before every lifecycle call, so returning false keeps the handler out of that event
     * for the element.
     */
    boolean matches(DivBaseProperties div);

    void preprocess(Div2View divView, DivBaseProperties div);

    void unbindView(Div2View divView, View view, DivBaseProperties div);
}
