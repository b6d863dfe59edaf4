/*
 * Offers one shared CustomBinder whose bind builds an Android Space widget from the Div2View's
 * context on each call.
 */
package app.di2;

import android.widget.Space;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivCustom;

public final class SpaceCustomBinder implements CustomBinder {
    public static final SpaceCustomBinder INSTANCE = new SpaceCustomBinder();

    @Override
    public final void bind(DivCustom data, Div2View divView, CustomBinder.BindingContext context) {
        new Space(divView.getContext());
    }
}
