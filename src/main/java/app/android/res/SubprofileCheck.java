package app.android.res;

import kotlin.jvm.functions.Function2;
import ru.syreno.data.model.user.UserSubprofile;
import user.UserSubscription;

/**
 * Typed two-argument function over a subprofile and a subscription returning a Boolean.
 */
public interface SubprofileCheck
        extends Function2<UserSubprofile, UserSubscription, Boolean> {
}
