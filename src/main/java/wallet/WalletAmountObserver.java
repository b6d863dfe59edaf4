package wallet;

import androidx.lifecycle.Observer;

import java.math.BigDecimal;

import app.state2.ResourceState;
import app.tv.ui.ProfileBalanceViewHolder;
import ru.syreno.data.model.PriceDetails;

/**
 * Shows the balance's whole units on the holder; no balance, or no amount in it, shows null.
 */
public final class WalletAmountObserver implements Observer<ResourceState<PriceDetails>> {
    public final ProfileBalanceViewHolder holder;

    public WalletAmountObserver(ProfileBalanceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged(ResourceState<PriceDetails> state) {
        PriceDetails price = state.content;
        BigDecimal amount = price == null ? null : price.getValue();
        holder.showWalletAmount(amount == null ? null : amount.intValue());
    }
}
