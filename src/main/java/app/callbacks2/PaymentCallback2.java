/*
 * Routes payment events to BaseFilmPaymentMethodsViewModel by variant: 0 passes a PurchaseOrder to
 * checkPurchaseStatus, 1 clears the payment session, and any other variant stores the given
 * PaymentSession.
 */
package app.callbacks2;

import okhttp3.ResponseBody;

import ru.syreno.data.model.payment.PurchaseOrder;
import ru.syreno.domain.model.PaymentSession;
import ru.syreno.domain.viewmodel.BaseFilmPaymentMethodsViewModel;

public final class PaymentCallback2 implements io.reactivex.functions.Consumer {

    public final int variant;
    public final BaseFilmPaymentMethodsViewModel viewModel;

    public PaymentCallback2(BaseFilmPaymentMethodsViewModel viewModel, int version) {
        this.variant = version;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        switch (this.variant) {
            case 0: {
                PurchaseOrder order = (PurchaseOrder) obj;
                this.viewModel.checkPurchaseStatus(order);
                return;
            }
            case 1: {
                // Only the arrival of the body matters; its content is not read.
                ResponseBody body = (ResponseBody) obj;
                this.viewModel.setPaymentSession(null);
                return;
            }
            default: {
                PaymentSession session = (PaymentSession) obj;
                this.viewModel.setPaymentSession(session);
                return;
            }
        }
    }
}
