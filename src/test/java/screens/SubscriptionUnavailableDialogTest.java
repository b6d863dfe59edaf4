/*
 * Robolectric test that builds the dialog activity through a custom Application whose injector
 * fills the activity's fields, then reads the drawable of its image view. Each test writes the
 * wanted subscription into a static field before building the activity. The injector reads that
 * field back when the activity asks to be injected, so the field must be set before the build.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;

import java.math.BigDecimal;
import java.util.Collections;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.callbacks2.FilmPurchaseViewModel;
import ru.syreno.data.model.MonetizationModel;
import ru.syreno.data.model.PriceDetails;
import ru.syreno.data.model.ProductType;
import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.domain.systemstate.SystemStateHandler;
import ru.syreno.tv.presentation.payment.SubscriptionUnavailableDialogActivity;
import ru.syreno.zeasn.tv.R;

/** The subscription-unavailable dialog shows the image of the option's subscription, and none for an option without one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SubscriptionUnavailableDialogTest.InjectingApp.class)
public class SubscriptionUnavailableDialogTest {

    /**
     * Shared between a test and the injector lambda; open() sets it before each build, and null
     * means the option has no subscription.
     */
    static String subscription;

    /** Injects the dialog as the graph does: its view model over the film's purchase option. */
    public static class InjectingApp extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            // Called with the activity being injected; the cast assumes that only this dialog
            // activity asks for injection under this Application.
            return instance -> {
                SubscriptionUnavailableDialogActivity activity = (SubscriptionUnavailableDialogActivity) instance;
                // Gives the activity the empty handler from SystemStateHandler's companion, so the
                // test needs no real system state.
                activity.systemStateHandler = SystemStateHandler.Companion.getEmptyHandler();
                activity.viewModel = new FilmPurchaseViewModel(option(subscription));
            };
        }
    }

    /**
     * Builds an SVOD HD option priced 299 RUB in which only the subscription varies; the other
     * constructor arguments are nulls, one zero, false and an empty list.
     */
    static FilmPurchaseOption option(String subscription) {
        return new FilmPurchaseOption(MonetizationModel.SVOD, 1, ProductType.HD, null, null, subscription, null, "Film",
                null, null, null, new PriceDetails(new BigDecimal("299"), "RUB"), null, null, null, false, 0, null,
                Collections.emptyList(), null, null, null, null, null, null);
    }

    private ImageView open(String optionSubscription) {
        subscription = optionSubscription;
        SubscriptionUnavailableDialogActivity activity = Robolectric.buildActivity(SubscriptionUnavailableDialogActivity.class).setup().get();
        return activity.findViewById(R.id.subscriptionUnavailableImage);
    }

    @Test
    public void showsTheImageOfTheOptionsSubscription() {
        ImageView image = open("YA_PREMIUM");
        // getCreatedFromResId reports which resource the drawable was inflated from, so this ties
        // "YA_PREMIUM" to that one image resource.
        assertEquals(R.drawable.img_subscription_ya_premium, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anOptionWithoutSubscriptionLeavesTheImageEmpty() {
        // With a null subscription, the view ends up with no drawable at all.
        assertNull(open(null).getDrawable());
    }
}
