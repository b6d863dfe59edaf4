/*
 * Maps items of an accounts list to two view types and builds the matching view holder for each,
 * wiring in the click callback supplied at construction. A passport account gets a holder that
 * reports that account on click, and a new-login item gets one that runs the no-argument callback.
 */
package app.auth.accounts;

import android.view.View;

import app.presentation.adapter.BasePresenterViewHolder;
import app.presentation.adapter.HdProfileItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import accounts.NewLoginItem;
import com.yandex.passport.api.PassportAccount;

import ru.syreno.tv.presentation.auth.ViewHolder;

public final class AccountsAdapterDelegate extends HdProfileItemAdapter {

    private static final int ACCOUNT_VIEW_TYPE = 1;
    private static final int NEW_LOGIN_VIEW_TYPE = 2;

    public final Function1<PassportAccount, Unit> onAccountClick;
    public final Function0<Unit> onNewLoginClick;

    public AccountsAdapterDelegate(
            Function1<? super PassportAccount, Unit> onAccountClick,
            Function0<Unit> onNewLoginClick
    ) {
        this.onAccountClick = (Function1<PassportAccount, Unit>) onAccountClick;
        this.onNewLoginClick = onNewLoginClick;
    }

    @Override
    public Integer resolveViewType(Object item, int position) {
        if (item instanceof PassportAccount) {
            return ACCOUNT_VIEW_TYPE;
        }
        if (item instanceof NewLoginItem) {
            return NEW_LOGIN_VIEW_TYPE;
        }
        return null;
    }

    @Override
    public BasePresenterViewHolder<?> createViewHolder(View view, int viewType) {
        switch (viewType) {
        case ACCOUNT_VIEW_TYPE:
            return new ViewHolder.AccountViewHolder(view, onAccountClick);
        case NEW_LOGIN_VIEW_TYPE:
            return new ViewHolder.NewLogin(view, onNewLoginClick);
        default:
            return null;
        }
    }
}
