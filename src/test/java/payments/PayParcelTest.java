/*
 * Writes billing offers and orders into an Android Parcel and reads them back through their
 * CREATOR, as happens when they travel between screens. Round trips must give equal objects with
 * the expected derived values. Hand-written parcels feed invalid input to a creator: an unknown
 * order status must raise BillingParseException, and a flag int other than 0 or 1 must raise
 * IllegalStateException.
 */
package payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.plus.pay.api.BillingParseException;
import com.yandex.plus.pay.api.CardProduct;
import com.yandex.plus.pay.api.Day;
import com.yandex.plus.pay.api.ErrorDescription;
import com.yandex.plus.pay.api.GoogleBuyInfo;
import com.yandex.plus.pay.api.GoogleProduct;
import com.yandex.plus.pay.api.Month;
import com.yandex.plus.pay.api.NativeOrder;
import com.yandex.plus.pay.api.OrderStatus;
import com.yandex.plus.pay.api.PaymentMethodType;
import com.yandex.plus.pay.api.ProductType;
import com.yandex.plus.pay.model.InternalPrice;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Offers and orders travel between the billing screens as parcels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayParcelTest {

    /**
     * Writes the value, rewinds to position 0 so reading starts at its first field, and rebuilds
     * it through the given creator. The finally block recycles the parcel even when reading
     * throws.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void cardProductKeepsEveryField() {
        // Several optional parts, the intro price among them, are null, so the round trip also
        // covers writing and reading nulls.
        CardProduct product = new CardProduct("plus-month", ProductType.SUBSCRIPTION,
                new InternalPrice(new BigDecimal("299"), "RUB"), new Month(1), new Day(30), true,
                null, null, false, true, "Buy", null, true, "terms");
        CardProduct back = roundTrip(product, CardProduct.CREATOR);
        // Relies on CardProduct's equals to compare every field at once.
        assertEquals(product, back);
        // The CardProduct comes back with payment method type CARD.
        assertEquals(PaymentMethodType.CARD, back.getPaymentMethodType());
        assertEquals("terms", back.getLegalInfo());
        assertNull(back.getIntroPrice());
    }

    @Test
    public void orderStatusTravelsByItsString() {
        // The status is written as its string, so ALREADY_PENDING must map back to the same enum
        // value.
        NativeOrder order = new NativeOrder(OrderStatus.ALREADY_PENDING, 7, "tx", null, ErrorDescription.UNKNOWN, null);
        assertEquals(order, roundTrip(order, NativeOrder.CREATOR));
        GoogleBuyInfo info = new GoogleBuyInfo("film.sku", ProductType.ONE_TIME);
        assertEquals(info, roundTrip(info, GoogleBuyInfo.CREATOR));
    }

    @Test(expected = BillingParseException.class)
    public void unknownOrderStatusIsAParseError() {
        // The status string comes first in a NativeOrder parcel; "paid-somehow" matches no
        // OrderStatus, so the creator fails before it reads the int after it.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("paid-somehow");
        parcel.writeInt(1);
        parcel.setDataPosition(0);
        NativeOrder.CREATOR.createFromParcel(parcel);
    }

    @Test(expected = IllegalStateException.class)
    public void corruptedFlagIsRefused() {
        // Fields are written by hand in the order the GoogleProduct creator reads them: sku, type
        // string, price, period, a null parcelable, and then the trial flag.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("sku");
        parcel.writeString(ProductType.SUBSCRIPTION.getType());
        parcel.writeParcelable(new InternalPrice(BigDecimal.ONE, "RUB"), 0);
        parcel.writeParcelable(new Month(1), 0);
        parcel.writeParcelable(null, 0);
        // The trial flag: only 0 and 1 are booleans.
        parcel.writeInt(2);
        parcel.setDataPosition(0);
        // Reading the flag value 2 must end in IllegalStateException rather than be taken as true.
        GoogleProduct.CREATOR.createFromParcel(parcel);
    }
}
