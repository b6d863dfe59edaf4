/*
 * Chooses the name of the start section from the selection window, an optional subprofile and the
 * subscription. The result stays "home" unless the window is STORE, MY_FILMS or SPORT.
 */
package app.loaders;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.model.SelectionWindow;

import subscription.SubscriptionState;
import user.UserSubscription;

public final class StartSectionResolver implements Function3<UserSubscription, UserSubprofile, SelectionWindow, String> {
    @Override
    public String invoke(UserSubscription userSubscription, UserSubprofile subprofile, SelectionWindow selectionWindow) {
        Intrinsics.checkNotNullParameter(userSubscription, "userSubscription");
        // A null subscription or window throws here, while subprofile may be null.
        Intrinsics.checkNotNullParameter(selectionWindow, "selectionWindow");
        String s = "home";
        switch (selectionWindow) {
            case STORE:
                s = "";
                break;
            case MY_FILMS:
                // A selected kids profile picks its section by age
                if (subprofile != null) {
                    // An age restriction of 6 gives "preschool" and 7 or more gives "school", and
                    // the break skips the upsale check.
                    s = subprofile.getAgeRestriction() < 7 ? "preschool" : "school";
                    break;
                }
                // With no subprofile, an upsale target gets "upsaletv" and anyone else keeps
                // "home".
                if (SubscriptionState.Companion.isUpsaleTarget(userSubscription)) {
                    s = "upsaletv";
                }
                break;
            case SPORT:
                s = "sport";
                break;
            default:
                break;
        }
        return s;
    }
}
