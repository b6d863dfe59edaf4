/*
 * Watches focus moves across the whole view tree and tells the age-restriction selector when focus
 * leaves it. For both the old and the new focused view it decides membership the same way: a
 * direct-parent check first, then a walk over the ancestors from UiUtilsKt.traverseParents.
 * onFocusLeft is called only when the old view was inside the selector and the new one is not.
 */
package app.focus;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.tv.hd.presentation.child.profile.agerestriction.view.HdChildProfileAgeRestrictionSelectorViewGroup;
import ru.syreno.tv.utils.UiUtilsKt;

public final class AgeRestrictionGlobalFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final HdChildProfileAgeRestrictionSelectorViewGroup selectorView;

    public AgeRestrictionGlobalFocusListener(HdChildProfileAgeRestrictionSelectorViewGroup selectorView) {
        super();
        this.selectorView = selectorView;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Whether the previously focused view lies inside the selector
        boolean wasInside;
        if (oldFocus != null) {
            // The direct-parent test is a shortcut; the ancestor walk below also finds views
            // nested deeper inside the selector.
            if (!Intrinsics.areEqual(oldFocus.getParent(), selectorView)) {
                Iterator<ViewParent> iterator = UiUtilsKt.traverseParents(oldFocus).iterator();
                boolean found = false;
                while (iterator.hasNext()) {
                    if (Intrinsics.areEqual(iterator.next(), selectorView)) {
                        found = true;
                        break;
                    }
                }
                wasInside = found;
            } else {
                wasInside = true;
            }
        } else {
            // With no previous focus nothing can be leaving, so the first focus anywhere never
            // triggers onFocusLeft.
            wasInside = false;
        }
        // Whether the newly focused view lies inside the selector
        boolean isInside = true;
        if (newFocus != null) {
            if (!Intrinsics.areEqual(newFocus.getParent(), selectorView)) {
                Iterator<ViewParent> iterator = UiUtilsKt.traverseParents(newFocus).iterator();
                boolean found = false;
                while (iterator.hasNext()) {
                    if (Intrinsics.areEqual(iterator.next(), selectorView)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    isInside = false;
                }
            }
        } else {
            // Focus cleared entirely counts as outside, so onFocusLeft still fires if the old view
            // was in the selector.
            isInside = false;
        }
        // For example, moving from one option to another is inside to inside and does nothing;
        // moving from an option to a view elsewhere on screen calls onFocusLeft once.
        if (wasInside && !isInside) {
            selectorView.onFocusLeft();
        }
    }
}
