/*
 * Global focus listener with two behaviours chosen by kind. For a BaseNavigationDrawerFragment it
 * opens or shuts the drawer when focus crosses the fragment view's boundary and swaps the title
 * style of the buttons losing and gaining focus. For a FocusViewMover it forwards focus changes to
 * the mover once the mover's view group has been laid out. view is the previously focused view and
 * view2 the newly focused one; either may be null.
 */
package app.tv.navigation;

import ru.syreno.domain.model.NavigationState;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.core.widget.TextViewCompat;

import app.animation.FocusViewMover;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.presentation.PageType;
import ru.syreno.domain.viewmodel.navigationdrawer.NavigationDrawerViewModel;
import ru.syreno.tv.hd.presentation.navigation.BaseNavigationDrawerFragment;
import ru.syreno.tv.utils.UiUtilsKt;

public final class FocusTrackingListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    /**
     * 0 selects the drawer branch, 1 the mover branch; any non-zero value runs the mover branch.
     */
    public final int kind;
    public final Object owner;

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View view, View view2) {
        switch (this.kind) {
            case 0: {
                BaseNavigationDrawerFragment fragment = (BaseNavigationDrawerFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                boolean oldFocusInside;
                boolean newFocusInside = false;
                // A view counts as inside when it is the fragment's root view or has it among its
                // ancestors; a null view is outside. Example: a button in a layout in the root
                // finds the root on its second parent, giving true.
                if (view != null) {
                    if (!Intrinsics.areEqual(view, fragment.getView())) {
                        boolean found = false;
                        Iterator<ViewParent> parents = UiUtilsKt.traverseParents(view).iterator();
                        while (parents.hasNext()) {
                            if (Intrinsics.areEqual(parents.next(), fragment.getView())) {
                                found = true;
                                break;
                            }
                        }
                        oldFocusInside = found;
                    } else {
                        oldFocusInside = true;
                    }
                } else {
                    oldFocusInside = false;
                }
                if (view2 != null) {
                    if (!Intrinsics.areEqual(view2, fragment.getView())) {
                        boolean found = false;
                        Iterator<ViewParent> parents = UiUtilsKt.traverseParents(view2).iterator();
                        while (parents.hasNext()) {
                            if (Intrinsics.areEqual(parents.next(), fragment.getView())) {
                                found = true;
                                break;
                            }
                        }
                        newFocusInside = found;
                    } else {
                        newFocusInside = true;
                    }
                }
                if (!oldFocusInside && newFocusInside) {
                    // Entering expands only when focus came from another view; the first focus in
                    // the window, with a null old view, leaves the state alone.
                    if (view != null) {
                        fragment.getViewModel().getNavigationManager().setNavigationState(NavigationState.EXPANDED);
                    }
                } else if (oldFocusInside && !newFocusInside) {
                    NavigationDrawerViewModel viewModel = fragment.getViewModel();
                    // Leaving from the TV page closes the drawer; any other page only collapses
                    // it.
                    if (viewModel.getCurrentPage() == PageType.TV) {
                        viewModel.getNavigationManager().close();
                    } else {
                        viewModel.getNavigationManager().collapse();
                    }
                }
                // Styles are swapped on every change, inside or across the boundary. The old
                // button is found by comparing each container with the old view; a view that is no
                // button's container matches nothing and keeps its style.
                Iterable buttons = fragment.buttons;
                if (buttons != null) {
                    Object oldMatch;
                    Iterator oldIterator = buttons.iterator();
                    while (true) {
                        if (!oldIterator.hasNext()) {
                            oldMatch = null;
                            break;
                        }
                        Object candidate = oldIterator.next();
                        if (Intrinsics.areEqual(((NavigationButton) candidate).container, view)) {
                            oldMatch = candidate;
                            break;
                        }
                    }
                    NavigationButton oldButton = (NavigationButton) oldMatch;
                    if (oldButton != null) {
                        TextViewCompat.setTextAppearance(oldButton.title, oldButton.getStyleRes());
                    }
                    Iterable currentButtons = fragment.buttons;
                    if (currentButtons != null) {
                        Object newMatch;
                        Iterator newIterator = currentButtons.iterator();
                        while (true) {
                            if (!newIterator.hasNext()) {
                                newMatch = null;
                                break;
                            }
                            newMatch = newIterator.next();
                            if (Intrinsics.areEqual(((NavigationButton) newMatch).container, view2)) {
                                break;
                            }
                        }
                        // Example: moving from one drawer button to another restores the first
                        // title's normal style and gives the second its focused style, with no
                        // state change since both views are inside.
                        NavigationButton newButton = (NavigationButton) newMatch;
                        if (newButton != null) {
                            TextViewCompat.setTextAppearance(newButton.title, newButton.getFocusedStyleRes());
                            return;
                        }
                        return;
                    }
                    // buttons is read twice; if it has not been assigned, the
                    // uninitialized-property exception is thrown instead of skipping the restyle.
                    Intrinsics.throwUninitializedPropertyAccessException("buttons");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("buttons");
                throw null;
            }
            default: {
                FocusViewMover mover = (FocusViewMover) this.owner;
                Intrinsics.checkNotNullParameter(mover, "this$0");
                boolean laidOut;
                // pending latches: once isLaidOut has returned true it is stored and never asked
                // again.
                boolean pending = mover.pending;
                if (!pending) {
                    laidOut = mover.viewGroup.isLaidOut();
                    mover.pending = laidOut;
                } else {
                    laidOut = pending;
                }
                // Changes before the first layout, or to a null new view, are dropped; otherwise
                // the mover gets the new and old views with the third argument false.
                if (laidOut && view2 != null) {
                    FocusViewMover.updateFocus$default(mover, view2, view, false, 4);
                    return;
                }
                return;
            }
        }
    }

    public FocusTrackingListener(BaseNavigationDrawerFragment fragment) {
        this.kind = 0;
        this.owner = fragment;
    }

    public FocusTrackingListener(FocusViewMover mover) {
        this.kind = 1;
        this.owner = mover;
    }
}
