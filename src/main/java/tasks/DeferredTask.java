/*
 * Callable that packs one of four deferred jobs into a single class. Each constructor fixes kind
 * and fills the owner, first and second slots, and call() switches on kind, casts the slots back
 * to the types that constructor took, and runs the matching job. Kinds 0 to 2 forward the slots to
 * static methods on other classes, while kind 3 asks the MediaBillingProxy's media billing for
 * offers and returns the b of the matching GoogleProduct.
 */
package tasks;

import app.payments.config.ConnectionOptions;

import com.yandex.passport.auth.flow.n_2;
import com.yandex.passport.internal.ui.domik.m_2;
import com.yandex.passport.a.u.l.loginmethods.h_2;
import com.yandex.passport.a.u.l.settings.o_2;
import com.yandex.passport.internal.ui.social.gimap.MailGIMAPActivity;
import com.yandex.plus.pay.api.BillingException;
import com.yandex.plus.pay.api.GoogleProduct;
import com.yandex.plus.pay.api.Offer;
import com.yandex.plus.pay.api.Offers;
import com.yandex.plus.pay.api.ProductOffer;

import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.billing.MediaBillingProxy;

public final class DeferredTask implements Callable {
    // selects which of the four tasks call() runs
    public final int kind;
    public final Object owner;
    /**
     * first and second hold different types per kind; the casts in call() must match what that
     * kind's constructor stored, or a ClassCastException is thrown.
     */
    public final Object first;
    public final Object second;

    @Override
    public final Object call() throws BillingException,
            ru.syreno.billing.api.BillingException.ProductIsNotAvailableException {
        switch (this.kind) {
            case 0:
                return n_2.d((n_2) this.owner, (m_2) this.first, (String) this.second);
            case 1:
                // Kind 1 passes second before first, mirroring its constructor's parameter order;
                // keep both sides in step when editing either.
                return h_2.o((h_2) this.owner, (String) this.second, (String) this.first);
            case 2:
                return MailGIMAPActivity.m((MailGIMAPActivity) this.owner, (o_2) this.first,
                        (com.yandex.passport.a.f.a.c_2) this.second);
            // Any kind other than 0, 1 or 2 lands here, and only the MediaBillingProxy constructor
            // sets kind 3.
            default:
                {
                    MediaBillingProxy proxy = (MediaBillingProxy) this.owner;
                    String target = (String) this.second;
                    String productId = (String) this.first;
                    Intrinsics.checkNotNullParameter(proxy, "this$0");
                    String[] empty = new String[0];
                    // Connection options are built fresh on every call with an empty string array,
                    // and getOffers is then asked for the offers for target.
                    ConnectionOptions options = new ConnectionOptions(true, false, empty, null);
                    Offers offers = proxy.getMediaBilling().getOffers(options, target);
                    // Two early checks both throw ProductIsNotAvailableException: no offers at
                    // all, or an empty result from M0 on the value CollectionsKt.Q0 derives from
                    // the offer list.
                    if (offers.b.isEmpty()) {
                        throw new ru.syreno.billing.api.BillingException.ProductIsNotAvailableException(null, 1);
                    }
                    if (CollectionsKt.Q0(offers.b).M0().isEmpty()) {
                        throw new ru.syreno.billing.api.BillingException.ProductIsNotAvailableException(null, 1);
                    }
                    // Offers are scanned in list order, and the b of the first GoogleProduct whose
                    // b matches productId by Intrinsics.areEqual is returned. Later matches are ignored.
                    Iterator<Offer> iterator = offers.b.iterator();
                    while (iterator.hasNext()) {
                        for (ProductOffer offer : iterator.next().M0()) {
                            if (Intrinsics.areEqual(offer.b, productId) && offer instanceof GoogleProduct) {
                                return ((GoogleProduct) offer).b;
                            }
                        }
                    }
                    // Reached when offers exist but none holds a GoogleProduct whose b equals
                    // productId.
                    throw new ru.syreno.billing.api.BillingException.ProductIsNotAvailableException(null, 1);
                }
        }
    }

    public DeferredTask(n_2 owner, m_2 first, String second) {
        this.kind = 0;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public DeferredTask(h_2 owner, String second, String first) {
        this.kind = 1;
        this.owner = owner;
        this.second = second;
        this.first = first;
    }

    public DeferredTask(MailGIMAPActivity owner, o_2 first, com.yandex.passport.a.f.a.c_2 second) {
        this.kind = 2;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * Like kind 1, this takes second before first: second becomes the target for getOffers and
     * first the productId to match.
     */
    public DeferredTask(MediaBillingProxy owner, String second, String first) {
        this.kind = 3;
        this.owner = owner;
        this.second = second;
        this.first = first;
    }
}
