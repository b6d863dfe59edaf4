/*
 * Bundles three callbacks in one class, with shared instances that differ only by mode. It is an
 * RxJava error consumer, a combiner that pairs a Filmography with a list of subscription options,
 * and a focus finder for a FocusedRecyclerView. Only accept reads mode, so findFocus and apply act
 * the same for every instance. findFocus keeps the current focus only when a move to the left
 * starts on or inside an HdNavigationPanel.
 */
package personal.focus;

import android.view.View;
import android.view.ViewParent;

import java.util.List;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import ru.syreno.tv.App;
import ru.syreno.tv.hd.presentation.base.view.recyclerview.FocusedRecyclerView;
import ru.syreno.tv.hd.presentation.home.view.HdNavigationPanel;
import ru.syreno.tv.hd.presentation.personalcontent.PersonalContentFragment;
import ru.syreno.tv.hd.presentation.personalcontent.NavigationPanelParentPredicate;
import ru.syreno.tv.utils.UiUtilsKt;

import content.filmography.Filmography;

public final class PersonalContentFocusHelper implements BiFunction, Consumer, FocusedRecyclerView.FocusFinder {

    public static final PersonalContentFocusHelper LOGGING_CONSUMER = new PersonalContentFocusHelper(0);
    public static final PersonalContentFocusHelper SILENT_CONSUMER = new PersonalContentFocusHelper(1);
    public static final PersonalContentFocusHelper FOCUS_PARENT_FINDER = new PersonalContentFocusHelper(2);
    public static final PersonalContentFocusHelper FOCUS_CHILD_FINDER = new PersonalContentFocusHelper(3);

    /**
     * Read only by accept: 1 drops the value, and every other value takes the default branch.
     */
    public final int mode;

    public PersonalContentFocusHelper(int mode) {
        this.mode = mode;
    }

    @Override
    public View findFocus(View source, View currentFocus, int direction) {
        KProperty[] properties = PersonalContentFragment.delegatedProperties;
        boolean result = false;
        // 17 is View.FOCUS_LEFT: keep focus only on the navigation panel or inside it
        if (direction == 17) {
            if (!(currentFocus instanceof HdNavigationPanel)) {
                // When focus is not the panel itself, its ancestors are searched with
                // NavigationPanelParentPredicate, and a panel found there also passes.
                ViewParent parent = UiUtilsKt.findParent(currentFocus, NavigationPanelParentPredicate.INSTANCE);
                if (parent instanceof HdNavigationPanel) {
                    result = true;
                }
            } else {
                result = true;
            }
        }
        if (!result) {
            return null;
        }
        return currentFocus;
    }

    @Override
    public void accept(Object value) {
        switch (this.mode) {
            case 1:
                // errors are ignored in this mode
                return;
            default:
                int defaultValue = App.DEFAULT_VALUE;
                // The value is cast to Throwable, so in modes 0, 2 and 3 a value of any other type
                // throws ClassCastException.
                xz.a_2.a.c((Throwable) value, "Exception caused from RxJava");
                return;
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        Filmography filmography = (Filmography) first;
        List subscriptionOptions = (List) second;
        Intrinsics.checkNotNullParameter(filmography, "filmography");
        Intrinsics.checkNotNullParameter(subscriptionOptions, "subscriptionOptions");
        // Both inputs must be non-null; the pair keeps the filmography first and the options
        // second.
        return new Pair(filmography, subscriptionOptions);
    }
}
