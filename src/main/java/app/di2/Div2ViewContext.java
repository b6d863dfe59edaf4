/*
 * An ImageListener subclass built from a Div2View; it adds no fields or methods.
 */
package app.di2;

import com.yandex.div.core.view2.Div2View;

import image.loader.ImageListener;

public class Div2ViewContext extends ImageListener {
    public Div2ViewContext(Div2View div2View) {
        super();
    }
}
