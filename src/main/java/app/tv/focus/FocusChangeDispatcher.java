/*
 * One focus-change listener serves three widgets: tab views in HdTabsViewGroup, options in
 * HdChildProfileGenderSelector and buttons in SplashButtonsGroup. Each constructor fixes kind and
 * fills the untyped slots callback, target and extra with that widget's objects. onFocusChange
 * switches on kind and casts the slots back, so what each constructor stores in each slot must
 * match the casts in the matching branch.
 */
package app.tv.focus;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.Gender;
import ru.syreno.tv.hd.presentation.base.view.tabs.HdTabsViewGroup;
import ru.syreno.tv.hd.presentation.child.profile.gender.view.HdChildProfileGenderSelector;
import ru.syreno.tv.presentation.base.view.SplashButtonsGroup;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    /**
     * Branch selector: 0 for tabs, 1 for the gender selector, 2 for splash buttons; any value
     * other than 0 or 1 runs the splash branch.
     */
    public final int kind;
    public final Object callback;
    public final Object target;
    public final Object extra;

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(final View view, final boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                kotlin.jvm.functions.Function1 onChangeFocus = (kotlin.jvm.functions.Function1) this.callback;
                HdTabsViewGroup.TabInfo tab = (HdTabsViewGroup.TabInfo) this.target;
                HdTabsViewGroup tabsViewGroup = (HdTabsViewGroup) this.extra;
                int i = HdTabsViewGroup.defaultValue;
                Intrinsics.checkNotNullParameter(onChangeFocus, "$onChangeFocus");
                Intrinsics.checkNotNullParameter(tab, "$tab");
                Intrinsics.checkNotNullParameter(tabsViewGroup, "this$0");
                // Only gaining focus reports the tab position and clears the text view's activated
                // state, but the selected index is set on both gain and loss.
                if (hasFocus) {
                    onChangeFocus.invoke(tab.getPosition());
                    tab.getTextView().setActivated(false);
                }
                tabsViewGroup.setSelectedIndex(tab.getPosition());
                return;
            }
            case 1:
                ((HdChildProfileGenderSelector) this.target).handleGenderFocus((Gender) this.extra, (Function1) this.callback, view, hasFocus);
                return;
            default: {
                View.OnFocusChangeListener listener = (View.OnFocusChangeListener) this.callback;
                SplashButtonsGroup buttonsGroup = (SplashButtonsGroup) this.target;
                final View buttonView = (View) this.extra;
                int i2 = SplashButtonsGroup.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(buttonsGroup, "this$0");
                Intrinsics.checkNotNullParameter(buttonView, "$buttonView");
                // The extra listener may be null and, when present, runs before the scale; the
                // scale targets the stored button view rather than the view argument.
                if (listener != null) {
                    listener.onFocusChange(view, hasFocus);
                }
                buttonsGroup.applyFocusScale(buttonView, hasFocus);
                return;
            }
        }
    }

    public FocusChangeDispatcher(View.OnFocusChangeListener onFocusChangeListener, SplashButtonsGroup buttonsGroup, View buttonView) {
        this.kind = 2;
        this.callback = onFocusChangeListener;
        this.target = buttonsGroup;
        this.extra = buttonView;
    }

    public FocusChangeDispatcher(kotlin.jvm.functions.Function1 function1, HdTabsViewGroup.TabInfo tabInfo, HdTabsViewGroup tabsViewGroup) {
        this.kind = 0;
        this.callback = function1;
        this.target = tabInfo;
        this.extra = tabsViewGroup;
    }

    public FocusChangeDispatcher(HdChildProfileGenderSelector genderSelector, Gender gender, Function1 function1) {
        this.kind = 1;
        this.target = genderSelector;
        this.extra = gender;
        this.callback = function1;
    }
}
