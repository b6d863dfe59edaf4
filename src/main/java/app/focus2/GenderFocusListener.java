/*
 * Watches focus changes across a whole view tree and reacts when focus leaves a gender selector
 * view. On each change it asks whether the previously focused view and the newly focused view sit
 * inside the selector. It calls the selector's updateFocusable only when the old view was inside
 * and the new one is not.
 */
package app.focus2;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import java.util.Iterator;
import java.util.Objects;

import ru.syreno.tv.hd.presentation.child.profile.gender.view.HdChildProfileGenderSelector;
import ru.syreno.tv.utils.UiUtilsKt;

public final class GenderFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * The view whose subtree is tested on every focus change; set once in the constructor.
     */
    public final HdChildProfileGenderSelector selector;

    // Notifies the selector when focus moves from inside it to somewhere outside.
    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View view, View view2) {
        HdChildProfileGenderSelector selector = this.selector;
        int defaultValue = HdChildProfileGenderSelector.DEFAULT_VALUE;
        boolean newFocusInside = false;
        boolean oldFocusInside = false;
        // A null old view, as when nothing held focus before, counts as outside the selector.
        if (view != null) {
            // A direct child of the selector matches here, so the ancestor walk below is skipped
            // for it.
            if (Objects.equals(view.getParent(), selector)) {
                oldFocusInside = true;
            } else {
                // Otherwise walk each ancestor yielded by traverseParents and stop at the first
                // one equal to the selector.
                Iterator<ViewParent> parents = UiUtilsKt.traverseParents(view).iterator();
                while (parents.hasNext()) {
                    if (Objects.equals(parents.next(), selector)) {
                        oldFocusInside = true;
                        break;
                    }
                }
            }
        }
        if (view2 != null) {
            if (Objects.equals(view2.getParent(), selector)) {
                newFocusInside = true;
            } else {
                Iterator<ViewParent> parents = UiUtilsKt.traverseParents(view2).iterator();
                while (parents.hasNext()) {
                    if (Objects.equals(parents.next(), selector)) {
                        newFocusInside = true;
                        break;
                    }
                }
            }
        }
        // Example: focus moving from a selector child to a view elsewhere triggers the call;
        // moving between two children, or from outside into the selector, does not.
        if (oldFocusInside && !newFocusInside) {
            selector.updateFocusable();
        }
    }

    public GenderFocusListener(HdChildProfileGenderSelector hdChildProfileGenderSelector) {
        this.selector = hdChildProfileGenderSelector;
    }
}
