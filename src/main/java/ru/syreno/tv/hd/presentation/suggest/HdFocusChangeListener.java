/*
 * Reacts to focus moving anywhere in a window, for one of two screens picked by the constructor
 * used. For the suggest screen, it finds the child of suggestDock that holds the old and the new
 * focused view, using UiUtilsKt.findChildOfGroup. When focus crosses between the suggestion grid
 * and the keyboard group, it switches between INPUT and RESULT and then shows or hides the search
 * text cursor to match. For the promocode screen, it reports an analytics event when focus lands
 * on a button board. It also records in isInputLocked whether focus is on a board, so moves within
 * the board report nothing more.
 */
package ru.syreno.tv.hd.presentation.suggest;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;
import java.util.Objects;

import kotlin.Pair;

import app.util.TextCursorController;
import app.reporting.EventReporter;

import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.domain.stat.PurchaseStat;
import ru.syreno.domain.viewmodel.BaseInputFilmPromocodeViewModel;
import ru.syreno.tv.presentation.base.view.ButtonBoardViewGroup;
import ru.syreno.tv.presentation.promocode.BaseInputFilmPromocodeFragment;
import ru.syreno.tv.utils.UiUtilsKt;

public final class HdFocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    // 0 for HdSuggestFragment, 1 for BaseInputFilmPromocodeFragment
    public final int kind;
    /**
     * Holds either an HdSuggestFragment or a BaseInputFilmPromocodeFragment, and
     * onGlobalFocusChanged casts it back according to kind. The two constructors are the only
     * places that set the pair, so they always agree.
     */
    public final Object target;

    public HdFocusChangeListener(HdSuggestFragment hdSuggestFragment) {
        this.kind = 0;
        this.target = hdSuggestFragment;
    }

    public HdFocusChangeListener(BaseInputFilmPromocodeFragment baseInputFilmPromocodeFragment) {
        this.kind = 1;
        this.target = baseInputFilmPromocodeFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View view, View view2) {
        boolean keyboardFocused;
        switch (this.kind) {
            case 0: {
                HdSuggestFragment hdSuggestFragment = (HdSuggestFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hdSuggestFragment, "this$0");
                ConstraintLayout rootLayout = hdSuggestFragment.suggestDock;
                // Without a dock layout the suggest branch does nothing at all, not even cursor
                // handling.
                if (rootLayout != null) {
                    View oldChild;
                    if (view == null) {
                        oldChild = null;
                    } else {
                        oldChild = UiUtilsKt.findChildOfGroup(view, rootLayout);
                    }
                    View newChild;
                    if (view2 == null) {
                        newChild = null;
                    } else {
                        newChild = UiUtilsKt.findChildOfGroup(view2, rootLayout);
                    }
                    // Moving from the grid to the keyboard returns to INPUT and clears the
                    // selected suggestion. The reverse move switches to RESULT only when not
                    // already there, so changeScreenState is not repeated. Moves between any other
                    // children change no state.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(oldChild, hdSuggestFragment.suggestsGrid) && kotlin.jvm.internal.Intrinsics.areEqual(newChild, hdSuggestFragment.keyboardGroup)) {
                        hdSuggestFragment.changeScreenState(HdSuggestFragment.ScreenState.INPUT);
                        hdSuggestFragment.selectedItem = null;
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(oldChild, hdSuggestFragment.keyboardGroup) && kotlin.jvm.internal.Intrinsics.areEqual(newChild, hdSuggestFragment.suggestsGrid)) {
                        HdSuggestFragment.ScreenState screenState = hdSuggestFragment.screenState;
                        HdSuggestFragment.ScreenState resultState = HdSuggestFragment.ScreenState.RESULT;
                        if (screenState != resultState) {
                            hdSuggestFragment.changeScreenState(resultState);
                        }
                    }
                    View focusedChild;
                    if (view2 == null) {
                        focusedChild = null;
                    } else {
                        focusedChild = UiUtilsKt.findChildOfGroup(view2, rootLayout);
                    }
                    // The cursor is hidden whenever the view found for the new focus is missing or
                    // its parent is not suggestDock, for example when focus leaves the dock.
                    // Otherwise INPUT shows the cursor and RESULT hides it, and any other state
                    // leaves it as it is.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(focusedChild != null ? focusedChild.getParent() : null, rootLayout)) {
                        TextCursorController cursorController = hdSuggestFragment.searchTextCursor;
                        if (cursorController != null) {
                            cursorController.hide();
                        }
                    } else {
                        HdSuggestFragment.ScreenState screenState = hdSuggestFragment.screenState;
                        if (screenState == HdSuggestFragment.ScreenState.INPUT) {
                            TextCursorController cursorController = hdSuggestFragment.searchTextCursor;
                            if (cursorController != null) {
                                cursorController.show();
                            }
                        } else if (screenState == HdSuggestFragment.ScreenState.RESULT) {
                            TextCursorController cursorController = hdSuggestFragment.searchTextCursor;
                            if (cursorController != null) {
                                cursorController.hide();
                            }
                        }
                    }
                }
                return;
            }
            // Any kind other than 0 is handled as the promocode screen.
            default:
                BaseInputFilmPromocodeFragment baseInputFilmPromocodeFragment = (BaseInputFilmPromocodeFragment) this.target;
                BaseInputFilmPromocodeFragment.Companion companion = BaseInputFilmPromocodeFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseInputFilmPromocodeFragment, "this$0");
                // Focus counts as being on the keyboard only when the newly focused view's direct
                // parent is a ButtonBoardViewGroup. A null new view counts as leaving it.
                if ((view2 != null ? view2.getParent() : null) instanceof ButtonBoardViewGroup) {
                    // The event fires only on entry into the board. Once isInputLocked is set
                    // below, further moves between board buttons skip the report until focus
                    // leaves the board and the flag is cleared.
                    if (!baseInputFilmPromocodeFragment.isInputLocked) {
                        BaseInputFilmPromocodeViewModel baseInputFilmPromocodeViewModel = baseInputFilmPromocodeFragment.getViewModel();
                        PurchaseStat purchaseStat = baseInputFilmPromocodeViewModel.getFilmPaymentStat();
                        String filmId = baseInputFilmPromocodeViewModel.getFilmId();
                        FilmPurchaseOption purchaseOption = baseInputFilmPromocodeViewModel.getPurchaseOption();
                        Objects.requireNonNull(purchaseStat);
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmId, "filmId");
                        EventReporter reporter = purchaseStat.reporter;
                        Pair<String, Object>[] params = purchaseStat.purchaseParams(filmId, purchaseOption);
                        // The pairs from purchaseParams are copied into a new array and passed as
                        // the event's varargs, together with the film id and purchase option
                        // gathered above.
                        reporter.reportEventWithPairs("P:Promocod\u0435InputField", Arrays.copyOf(params, params.length));
                    }
                    keyboardFocused = true;
                } else {
                    keyboardFocused = false;
                }
                // Written on every promocode focus change, so the flag always mirrors whether the
                // latest focus sits on a button board.
                baseInputFilmPromocodeFragment.isInputLocked = keyboardFocused;
                return;
        }
    }
}
