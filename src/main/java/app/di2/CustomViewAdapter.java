/*
 * Declares hooks for custom views: a check on a type string, creating a view, binding DivCustom
 * data to it, and releasing it.
 */
package app.di2;

import android.view.View;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivCustom;

public interface CustomViewAdapter {
    void bindView(View view, DivCustom divCustom, Div2View div2View);

    View createView(DivCustom divCustom, Div2View div2View);

    boolean isCustomTypeSupported(String str);

    void release(View view, DivCustom divCustom);
}
