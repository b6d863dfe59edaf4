/*
 * Starts partner account binding from a link carrying partner_user_id. handle returns true only
 * after navigating to PARTNER_BINDING_START with a PartnerUser built from that id and the value of
 * userIdProvider.title(). It returns false when the id is missing or empty, when title() yields
 * null, or when the saved bindings already hold the pair of current passport uid and partner id.
 */
package deeplink;

import android.content.Intent;
import android.net.Uri;

import com.yandex.passport.api.PassportUid;

import app.android.res.Navigator;
import app.passport.AccountRepository;
import app.preferences.PartnerBindingsPreference;
import app.stub.TitleProvider;

import java.util.Set;

import partner.CompletePartnerBinding;

import ru.syreno.data.model.partner.PartnerUser;

public final class PartnerBindingHandler {

    public final AccountRepository passportProvider;

    public final PartnerBindingsPreference partnerUsers;

    public final TitleProvider userIdProvider;

    public PartnerBindingHandler(TitleProvider userIdProvider, AccountRepository passportProvider,
                                 PartnerBindingsPreference partnerUsers) {
        this.userIdProvider = userIdProvider;
        this.passportProvider = passportProvider;
        this.partnerUsers = partnerUsers;
    }

    public final boolean handle(Uri uri, Navigator navigator, Intent intent) {
        String paramPartnerUserId = uri.getQueryParameter("partner_user_id");
        if (paramPartnerUserId == null) {
            return false;
        }
        boolean isEmptyPartnerUser = paramPartnerUserId.length() == 0;
        if (isEmptyPartnerUser) return false;
        String userId = this.userIdProvider.title();
        if (userId == null) {
            return false;
        }
        boolean isAlreadySaved = false;
        PassportUid uid2 = this.passportProvider.getUid();
        // With no passport uid, or with no saved set, the binding is treated as not saved and
        // navigation proceeds.
        if (uid2 != null) {
            long uidValue = uid2.getValue();
            Set<CompletePartnerBinding> set = (Set<CompletePartnerBinding>) this.partnerUsers.getItem();
            // The uid is stored as its decimal string, so uid 42 is looked up as
            // CompletePartnerBinding("42", partnerId).
            Boolean containsBinding = set == null ? null : set.contains(new CompletePartnerBinding(String.valueOf(uidValue), paramPartnerUserId));
            isAlreadySaved = kotlin.jvm.internal.Intrinsics.areEqual(containsBinding, Boolean.TRUE);
        }
        if (isAlreadySaved) {
            return false;
        }
        // Navigation passes a fixed true and code 0 rather than any caller values, along with the
        // incoming Intent.
        navigator.navigate("PARTNER_BINDING_START", true, false, 0, null, intent, new PartnerUser(paramPartnerUserId, userId));
        return true;
    }
}
