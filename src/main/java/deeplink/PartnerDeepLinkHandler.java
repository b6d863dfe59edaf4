/*
 * Handles the bind_partner deep link by handing the URI, navigator and Intent to its own
 * PartnerBindingHandler and returning that handler's result. The partner_user_id and saved-binding
 * rules there therefore decide success.
 */
package deeplink;

import android.content.Intent;
import android.net.Uri;

import app.android.res.Navigator;
import app.passport.AccountRepository;
import app.preferences.PartnerBindingsPreference;
import app.stub.TitleProvider;
import app.utils.SecurityUtilsKt;

import java.util.Collection;
import java.util.List;

public final class PartnerDeepLinkHandler extends BaseDeepLinkHandler {

    @Deprecated
    public static final List<SchemeAndAuthority> supportedSchemes = SecurityUtilsKt.listOf(new SchemeAndAuthority("kpatv", "bind_partner"));

    /**
     * Created here from the three collaborators rather than injected.
     */
    public final PartnerBindingHandler partnerBinding;

    public PartnerDeepLinkHandler(TitleProvider userIdProvider, AccountRepository passportProvider,
                                  PartnerBindingsPreference partnerUsers) {
        this.partnerBinding = new PartnerBindingHandler(userIdProvider, passportProvider, partnerUsers);
    }

    @Override // deeplink.DeepLinkHandler
    public Collection<SchemeAndAuthority> getSchemes() {
        return supportedSchemes;
    }

    @Override // deeplink.BaseDeepLinkHandler
    public boolean handleUri(Navigator navigator, boolean navigationFlag, int navigationCode, Intent deepLink,
                             Uri uri, DeepLinkCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "navigator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        // navigationFlag, navigationCode and callback are not passed on; the binding navigation
        // uses its own fixed values.
        return this.partnerBinding.handle(uri, navigator, deepLink);
    }
}
