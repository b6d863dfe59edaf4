/*
 * Focus handler for one button of a BaseButtonsGroup. When the button gains focus, it stores the
 * button view's index among the group's children in the group's focusIndex. On every focus change
 * it then passes the view and the gained or lost flag to the button's onFocus, if one is set.
 */
package app.animation;

import android.view.View;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;

import ru.syreno.tv.presentation.base.view.BaseButtonsGroup;
import ru.syreno.tv.utils.UiUtilsKt;

public final class ButtonFocusListener implements View.OnFocusChangeListener {
    public final BaseButtonsGroup group;
    public final ButtonItem button;
    public final View buttonView;

    public ButtonFocusListener(BaseButtonsGroup baseButtonsGroup, int i, ButtonItem buttonItem, View view) {
        this.group = baseButtonsGroup;
        this.button = buttonItem;
        this.buttonView = view;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        BaseButtonsGroup group = this.group;
        ButtonItem button = this.button;
        View buttonView = this.buttonView;
        int i = BaseButtonsGroup.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "$button");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonView, "$buttonView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "button");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonView, "buttonView");

        // Only gaining focus updates focusIndex; losing focus leaves the stored index unchanged.
        if (z) {
            Iterable children = UiUtilsKt.getChildren(group);
            int focusIndex = 0;
            // If the children are null or the view is not among them (indexOf gives -1),
            // focusIndex falls back to 0. For example, a view at child index 2 stores 2, and a
            // view that is not a child stores 0.
            if (children != null) {
                Integer position = CollectionsKt.indexOf(children, buttonView);
                if (!(position.intValue() >= 0)) {
                    position = null;
                }
                if (position != null) {
                    focusIndex = position;
                }
            }
            group.focusIndex = focusIndex;
        }
        Function2<View, Boolean, kotlin.Unit> onFocus = button.onFocus;
        if (onFocus != null) {
            onFocus.invoke(buttonView, z);
        }
    }
}
