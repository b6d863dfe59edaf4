/*
 * Declares a callback that binds a DivCustom element into a Div2View with a binding context;
 * defaultType is fixed at 0 through createDefaultType.
 */
package app.di2;

import androidx.annotation.NonNull;

import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivCustom;

@Deprecated
public interface CustomBinder {
    public static final int defaultType = createDefaultType();

    public interface BindingContext {
    }

    public static int createDefaultType() {
        return 0;
    }

    void bind(@NonNull DivCustom divCustom, @NonNull Div2View div2View, @NonNull BindingContext bindingContext);
}
