/*
 * Handles one age option of the age-restriction selector gaining focus. It updates the selector's
 * selection with the enableView callback, reports this option's age to onAgeRestrictionSelected,
 * and stores the option's index in the selector's selectedIndex. On the selector's first focus it
 * also clears the first-focus flag and posts makeAllFocusable to run later.
 */
package app.focus;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.syreno.tv.hd.presentation.child.profile.agerestriction.view.HdChildProfileAgeRestrictionSelectorViewGroup;

public final class AgeRestrictionFocusListener implements View.OnFocusChangeListener {
    public final HdChildProfileAgeRestrictionSelectorViewGroup selectorView;
    public final int ageIndex;
    public final Function1<? super Integer, Unit> enableView;
    public final Function1<? super Integer, Unit> onAgeRestrictionSelected;
    public final int restrictionAge;

    public AgeRestrictionFocusListener(HdChildProfileAgeRestrictionSelectorViewGroup selectorView, int ageIndex, Function1<? super Integer, Unit> enableView, Function1<? super Integer, Unit> onAgeRestrictionSelected, int restrictionAge) {
        this.selectorView = selectorView;
        this.ageIndex = ageIndex;
        this.enableView = enableView;
        this.onAgeRestrictionSelected = onAgeRestrictionSelected;
        this.restrictionAge = restrictionAge;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus does nothing, so the last focused option stays recorded as selected.
        if (hasFocus) {
            selectorView.updateSelection(ageIndex, enableView);
            onAgeRestrictionSelected.invoke(restrictionAge);
            selectorView.selectedIndex = ageIndex;
            // The flag is cleared before posting, so later focus changes on any option skip this
            // block and makeAllFocusable is queued at most once per flag reset.
            if (selectorView.isFirstFocus) {
                selectorView.isFirstFocus = false;
                // post queues the call on the view's message queue, so it runs after the current
                // focus change has been handled rather than in the middle of it.
                selectorView.post(selectorView::makeAllFocusable);
            }
        }
    }
}
