/*
 * Shared, stateless focus listener that animates a view's alpha to 1 when the view gains focus and
 * to 0.5 when it loses focus. Because it holds no state, one instance serves every view.
 */
package app.program.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.utils.UiUtilsKt;

public final class FocusScaleListener implements View.OnFocusChangeListener {

    public static final FocusScaleListener instance = new FocusScaleListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Intrinsics.checkNotNullExpressionValue(view, "view");
        UiUtilsKt
            .animateAlpha(view, hasFocus ? 1.0f : 0.5f,
                100L, 0L, null, null);
    }
}
