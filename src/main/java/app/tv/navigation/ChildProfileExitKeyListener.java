/*
 * Key listener for the profile button that exits a child profile in the navigation drawer. It
 * captures an animator, the button's view holder and the profile name, and on each key event hands
 * the event to UiUtilsKt.handleActionKey with two callbacks built from those values; only the
 * second callback also receives the name.
 */
package app.tv.navigation;

import android.animation.ObjectAnimator;
import android.view.KeyEvent;
import android.view.View;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.model.NavigationState;
import ru.syreno.tv.hd.presentation.navigation.BaseNavigationDrawerFragment;
import ru.syreno.tv.hd.presentation.navigation.BaseNavigationDrawerFragment$useAsExitFromChildProfile$1$1;
import ru.syreno.tv.hd.presentation.navigation.BaseNavigationDrawerFragment$useAsExitFromChildProfile$1$2;
import ru.syreno.tv.hd.presentation.navigation.ProfileButtonViewHolder;
import ru.syreno.tv.utils.UiUtilsKt;

public final class ChildProfileExitKeyListener implements View.OnKeyListener {
    public final ObjectAnimator exitAnimator;
    public final String profileName;
    public final ProfileButtonViewHolder viewHolder;

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        ObjectAnimator exitAnimator = this.exitAnimator;
        ProfileButtonViewHolder holder = this.viewHolder;
        String name = this.profileName;
        Map<NavigationState, Integer> map = BaseNavigationDrawerFragment.layoutByNavigationState;
        Intrinsics.checkNotNullParameter(holder, "$this_useAsExitFromChildProfile");
        Intrinsics.checkNotNullParameter(name, "$name");
        Intrinsics.checkNotNullExpressionValue(event, "event");
        // The empty int array passes no extra key codes; the boolean from handleActionKey is
        // returned as is, and Android treats true as the event being consumed.
        return UiUtilsKt.handleActionKey(event, new int[0], UiUtilsKt.toBooleanCallback(new BaseNavigationDrawerFragment$useAsExitFromChildProfile$1$1(exitAnimator, holder)), UiUtilsKt.toBooleanCallback(new BaseNavigationDrawerFragment$useAsExitFromChildProfile$1$2(exitAnimator, holder, name)));
    }

    /**
     * Arguments arrive as animator, holder, name, unlike the field order.
     */
    public ChildProfileExitKeyListener(ObjectAnimator objectAnimator, ProfileButtonViewHolder profileButtonViewHolder, String str) {
        this.exitAnimator = objectAnimator;
        this.viewHolder = profileButtonViewHolder;
        this.profileName = str;
    }
}
