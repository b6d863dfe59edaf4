/*
 * Stateless combinator shared through five static instances. variant affects only the two-argument
 * apply. Variant 0 pairs subscription options with selections and paging, and every other variant
 * pairs required support contacts with a chat URL. The three-argument apply, test and
 * findNextFocus ignore variant. The three-argument apply bundles profile, subprofiles and the
 * unwrapped wallet into a Triple, and test drops in-app pre-buy purchase states. findNextFocus
 * accepts a leftward focus move only when it lands in the navigation panel.
 */
package app.callbacks2;

import android.view.View;
import android.view.ViewParent;

import app.config.SupportContacts;
import app.error.ValueHolder;
import app.payment.PurchaseState;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Triple;

import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.viewmodel.BaseSelectionWindowViewModel;
import ru.syreno.tv.hd.presentation.base.view.recyclerview.FocusedRecyclerView;
import ru.syreno.tv.hd.presentation.home.view.HdNavigationPanel;
import ru.syreno.tv.utils.UiUtilsKt;
import user.UserProfile2;

public final class ScreenDataCombiner implements io.reactivex.functions.BiFunction, io.reactivex.functions.Predicate, io.reactivex.functions.Function3, FocusedRecyclerView.FocusSearchListener {
    /**
     * Preset instances. Variants 1 to 4 behave identically in apply because all of them fall into
     * the default branch.
     */
    public static final ScreenDataCombiner VARIANT_1 = new ScreenDataCombiner(1);
    public static final ScreenDataCombiner VARIANT_2 = new ScreenDataCombiner(2);
    public static final ScreenDataCombiner VARIANT_3 = new ScreenDataCombiner(3);
    public static final ScreenDataCombiner VARIANT_4 = new ScreenDataCombiner(4);
    public static final ScreenDataCombiner VARIANT_0 = new ScreenDataCombiner(0);
    public final int variant;

    public ScreenDataCombiner(int i) {
        this.variant = i;
    }

    @Override
    public View findNextFocus(View view, View view2, int i) {
        boolean z = false;
        // 17 equals View.FOCUS_LEFT, so only leftward moves are considered.
        if (i == 17) {
            if (view2 instanceof HdNavigationPanel) {
                z = true;
            } else {
                // When the proposed view is not the panel itself, its parents are searched for a
                // navigation panel.
                ViewParent viewFindParent = UiUtilsKt.findParent(view2,
                        parent -> parent instanceof HdNavigationPanel);
                if (viewFindParent instanceof HdNavigationPanel) {
                    z = true;
                }
            }
        }
        // Returns the proposed view when the move is leftward and lands in the panel, and null
        // otherwise. For example, a rightward move always gets null.
        if (z) {
            return view2;
        }
        return null;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Map subscriptionOptions = (Map) obj;
                Pair selectionsAndPaging = (Pair) obj2;
                Map<String, SubscriptionOption> subscriptionOptions2 = BaseSelectionWindowViewModel.emptySubscriptionOptions;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionOptions, "subscriptionOptions");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionsAndPaging, "selectionsAndPaging");
                return new Pair(subscriptionOptions, selectionsAndPaging);
            default:
                String userChatUrl = (String) obj;
                ValueHolder contacts = (ValueHolder) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userChatUrl, "userChatUrl");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contacts, "contactsOptional");
                Object value = contacts.value;
                // An empty contacts holder fails the stream with IllegalArgumentException instead
                // of pairing a null value.
                if (value == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                SupportContacts supportContacts = (SupportContacts) value;
                // The order is swapped relative to the inputs: contacts come first, then the URL.
                return new Pair(supportContacts, userChatUrl);
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        UserProfile2 userProfile = (UserProfile2) obj;
        List subProfiles = (List) obj2;
        ValueHolder wallet = (ValueHolder) obj3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userProfile, "userProfile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subProfiles, "userSubprofiles");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallet, "walletOptional");
        // The wallet is unwrapped and may be null inside the Triple, unlike the other two values,
        // which are checked non-null.
        return new Triple(userProfile, subProfiles, wallet.value);
    }

    @Override
    public final boolean test(Object obj) {
        Pair it2 = (Pair) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
        // Keeps only items whose second value is not an in-app pre-buy.
        return !((PurchaseState) it2.getSecond()).isInAppPreBuy();
    }
}
