/*
 * Click handler for one button in a BaseButtonRowViewGroup. It runs the button's own onClick, if
 * any, with the clicked view, then always calls the row's dispatchItemClick with the stored index,
 * the button and that view.
 */
package app.animation;

import android.view.View;

import ru.syreno.tv.presentation.base.view.BaseButtonRowViewGroup;

public final class ButtonRowClickListener implements View.OnClickListener {
    public final ButtonItem button;
    public final BaseButtonRowViewGroup rowView;
    public final int index;

    public ButtonRowClickListener(ButtonItem buttonItem, BaseButtonRowViewGroup baseButtonRowViewGroup, int i) {
        this.button = buttonItem;
        this.rowView = baseButtonRowViewGroup;
        this.index = i;
    }

    /**
     * This passes on the view the click arrived on, not a captured one. A null view fails before
     * dispatch, even when the button has no handler of its own.
     */
    @Override
    public final void onClick(View view) {
        ButtonItem button = this.button;
        BaseButtonRowViewGroup rowView = this.rowView;
        int index = this.index;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "$button");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowView, "this$0");

        kotlin.jvm.functions.Function1<View, kotlin.Unit> onClick = button.onClick;
        if (onClick != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            onClick.invoke(view);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        rowView.dispatchItemClick(index, button, view);
    }
}
