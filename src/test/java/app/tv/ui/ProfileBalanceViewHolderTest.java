/*
 * Binds a balance into a ProfileBalanceViewHolder built on a bare FrameLayout and checks the
 * wallet view's text and visibility.
 */
package app.tv.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.syreno.zeasn.tv.R;

/** The wallet badge beside the profile image shows the balance, and hides when there is none. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileBalanceViewHolderTest {

    @Test
    public void badgeShowsTheAmountAndHidesWithoutOne() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        ProfileBalanceViewHolder holder = new ProfileBalanceViewHolder(container);
        // The wallet is looked up through the container, so the holder's constructor must have put
        // its views into it.
        TextView wallet = container.findViewById(R.id.wallet);

        // The amount is shown as its plain number, with no formatting added.
        holder.showWalletAmount(150);
        assertEquals(View.VISIBLE, wallet.getVisibility());
        assertEquals("150", wallet.getText().toString());

        holder.showWalletAmount(null);
        // GONE rather than INVISIBLE, so the badge frees its space when there is no balance.
        assertEquals(View.GONE, wallet.getVisibility());
    }
}
