/*
 * Function type taking a nullable intent, a subscription and a subprofile list and returning
 * whether the subprofile selection is shown; PromoVisibilityChecker implements it.
 */
package app.android.res;

import android.content.Intent;

import kotlin.jvm.functions.Function3;

import java.util.List;

import ru.syreno.data.model.user.UserSubprofile;
import user.UserSubscription;

public interface ShowSelectUserSubprofileRule extends Function3<Intent, UserSubscription, List<? extends UserSubprofile>, Boolean> {
}
