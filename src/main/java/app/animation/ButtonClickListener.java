/*
 * Click handler bound to one button of a BaseButtonsGroup. It first calls the button's own onClick
 * with the stored button view, then reports the position and the button to the group's
 * onButtonClick. Either handler may be null, and a null handler is skipped.
 */
package app.animation;

import android.view.View;

import kotlin.jvm.functions.Function2;

import ru.syreno.tv.presentation.base.view.BaseButtonsGroup;

public final class ButtonClickListener implements View.OnClickListener {
    public final BaseButtonsGroup group;
    public final int position;
    public final ButtonItem button;
    public final View buttonView;

    public ButtonClickListener(BaseButtonsGroup baseButtonsGroup, int i, ButtonItem buttonItem, View view) {
        this.group = baseButtonsGroup;
        this.position = i;
        this.button = buttonItem;
        this.buttonView = view;
    }

    /**
     * The clicked view argument is not used; the button's handler always receives the buttonView
     * captured at construction.
     */
    @Override
    public final void onClick(View view) {
        BaseButtonsGroup group = this.group;
        int position = this.position;
        ButtonItem button = this.button;
        View buttonView = this.buttonView;
        int i = BaseButtonsGroup.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "$button");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonView, "$buttonView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "button");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonView, "buttonView");

        kotlin.jvm.functions.Function1<View, kotlin.Unit> onClick = button.onClick;
        if (onClick != null) {
            onClick.invoke(buttonView);
        }
        // Runs after the button's own handler, so the group sees the click only once that handler
        // has returned; an exception thrown there means the group callback never runs.
        kotlin.jvm.functions.Function2 onButtonClick = group.onButtonClick;
        if (onButtonClick != null) {
            onButtonClick.invoke(position, button);
        }
    }
}
