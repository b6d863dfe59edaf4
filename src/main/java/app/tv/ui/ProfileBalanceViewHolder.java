/*
 * Holds the views of the profile-and-balance header so that LiveData observers can update them.
 * The one-argument constructor inflates the layout into the given container, gives the wallet text
 * a rounded badge background and keeps the profile image view. The two-argument constructor stores
 * a container and a price formatter in the same two untyped fields instead. Which getters and
 * methods apply depends on the constructor used.
 */
package app.tv.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.android.res.ResourceUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.tv.utils.BadgeDrawableFactory;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

// Depending on the constructor, the fields hold the wallet and profile image views
// or a container and a price formatter.
public final class ProfileBalanceViewHolder {
    public Object walletView;
    public Object profileImageView;

    public ProfileBalanceViewHolder(ViewGroup viewGroup) {
        // The true flag attaches the inflated layout to viewGroup during inflation.
        View inflateLayout = UiUtilsKt.inflateLayout(viewGroup, R.layout.layout_profile_and_balance, true);
        View findViewById = inflateLayout.findViewById(R.id.wallet);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.wallet)");
        TextView wallet = (TextView) findViewById;
        this.walletView = wallet;
        Context context = inflateLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // The corner radius comes from a dimension resource, converted to pixels for this
        // context's density.
        wallet.setBackground(BadgeDrawableFactory.createSecondaryRoundedDrawable(ResourceUtilsKt.getDimensionPixelSize(context, R.dimen.payment_wallet_background_corner_radius)));
        View findViewById2 = inflateLayout.findViewById(R.id.profileImage);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.profileImage)");
        this.profileImageView = (ImageView) findViewById2;
    }

    public ProfileBalanceViewHolder(ViewGroup viewGroup, Function1 priceFormatter) {
        Intrinsics.checkNotNullParameter(priceFormatter, "priceFormatter");
        this.walletView = viewGroup;
        this.profileImageView = priceFormatter;
    }

    // The container and formatter of the second constructor.
    public ViewGroup getRoot() {
        return (ViewGroup) this.walletView;
    }

    @SuppressWarnings("unchecked")
    public Function1<PriceDetails, String> getPriceFormatter() {
        return (Function1<PriceDetails, String>) this.profileImageView;
    }

    /**
     * Null hides the wallet; otherwise the integer is shown as plain digits, e.g. 150 becomes
     * "150", and the view is made visible.
     */
    public void showWalletAmount(Integer amount) {
        if (amount == null) {
            UiUtilsKt.setVisible((TextView) this.walletView, false);
            return;
        }
        ((TextView) this.walletView).setText(amount.toString());
        UiUtilsKt.setVisible((TextView) this.walletView, true);
    }
}
