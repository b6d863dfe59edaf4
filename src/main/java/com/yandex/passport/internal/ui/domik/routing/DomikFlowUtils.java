/*
 * Static checks that decide whether an account is blocked by the caller's login filters and
 * experiment flags, plus a back-stack size helper. shouldSkipDomik ORs the social and lite checks,
 * and isAccountSuitable is its negation. No state is kept, and INSTANCE only gives non-static
 * access to the same helpers.
 */
package com.yandex.passport.internal.ui.domik.routing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.yandex.passport.account.LoginProperties;
import com.yandex.passport.account.MasterAccount;
import com.yandex.passport.internal.preferences.ExperimentsSchema;
import com.yandex.passport.accounts.list.DomikAccountSelectorFragment;
import com.yandex.passport.internal.ui.fragment.BackStackActivity;
import com.yandex.passport.internal.ui.base.FragmentBackStack;

public final class DomikFlowUtils {
    public static final DomikFlowUtils INSTANCE = new DomikFlowUtils();

    private DomikFlowUtils() {
    }

    public static boolean shouldSkipDomik(@NonNull LoginProperties loginProperties,
                                          @NonNull ExperimentsSchema experimentsSchema,
                                          @NonNull MasterAccount masterAccount) {
        // Short-circuits: when the social check already blocks, isLiteBlocked is not evaluated.
        return isSocialBlocked(loginProperties, experimentsSchema, masterAccount) ||
                isLiteBlocked(loginProperties, masterAccount);
    }

    /**
     * True when no blocking check applies, so the account may be handed back as it is.
     */
    public static boolean isAccountSuitable(@NonNull LoginProperties loginProperties,
                                            @NonNull ExperimentsSchema experimentsSchema,
                                            @NonNull MasterAccount masterAccount) {
        return !shouldSkipDomik(loginProperties, experimentsSchema, masterAccount);
    }

    public static boolean isSocialBlocked(@NonNull LoginProperties loginProperties,
                                          @NonNull ExperimentsSchema experimentsSchema,
                                          @NonNull MasterAccount masterAccount) {
        // Only account type 6 can be blocked by this check. For any other type the result is
        // false, whatever the filter or experiment say.
        final boolean isSocialAccount = masterAccount.getAccountType() == 6;
        // Social stays allowed only when the filter does not exclude it and the experiment does
        // not disable it. Example: type 6, excludeSocial false, social auth disabled by experiment
        // gives allowed false, so blocked is true.
        final boolean isSocialAllowed = !loginProperties.getFilter().getExcludeSocial() && !experimentsSchema.isSocialAuthDisabled();
        return isSocialAccount && !isSocialAllowed;
    }

    public static boolean isLiteBlocked(@NonNull LoginProperties loginProperties,
                                        @NonNull MasterAccount masterAccount) {
        // Only account type 5 can be blocked here, and only when the filter's excludeLite flag is
        // set. Experiments are not consulted, unlike isSocialBlocked.
        final boolean isSocialAccount = masterAccount.getAccountType() == 5;
        final boolean isSocialAllowed = !loginProperties.getFilter().getExcludeLite();
        return isSocialAccount && !isSocialAllowed;
    }

    public static boolean isPreferPhonish(@NonNull LoginProperties loginProperties) {
        return loginProperties.getVisualProperties().isPreferPhonishAuth();
    }

    public static int getVisibleStackSize(@NonNull Activity activity) {
        // Precondition: the activity must be a BackStackActivity, otherwise the cast throws
        // ClassCastException.
        final FragmentBackStack backStack = ((BackStackActivity) activity).getBackStack();
        // the account selector entry is not counted
        int dialogsCount = 0;
        if (backStack.contains(DomikAccountSelectorFragment.TAG)) {
            dialogsCount++;
        }
        // Example: a stack of 3 that contains the selector gives 2. At most 1 is subtracted, even
        // if the selector appears more than once.
        return backStack.size() - dialogsCount;
    }
}
