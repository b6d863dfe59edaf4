/*
 * CombinerListener for an ExecSubscriptionPaymentViewModel where classId picks the handling: 0
 * treats the value as a Throwable and passes it to the view model's error handler, and any other
 * id treats it as a SubscriptionPurchaseOrder and sends purchase analytics for its order id. In
 * each branch the view model is cast to the base type that declares the method called.
 */
package app.callbacks2;

import ru.syreno.data.model.payment.SubscriptionPurchaseOrder;
import ru.syreno.domain.viewmodel.BasePaymentViewModel;
import ru.syreno.domain.viewmodel.BaseSubscriptionPaymentViewModel;
import ru.syreno.domain.viewmodel.ExecSubscriptionPaymentViewModel;

import reactive.CombinerListener;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPaymentConsumer implements CombinerListener {
    public final int classId;
    public final ExecSubscriptionPaymentViewModel viewModel;

    public SubscriptionPaymentConsumer(ExecSubscriptionPaymentViewModel execSubscriptionPaymentViewModel, int classId) {
        this.classId = classId;
        this.viewModel = execSubscriptionPaymentViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 0:
                BasePaymentViewModel paymentViewModel = (BasePaymentViewModel) this.viewModel;
                Throwable it = (Throwable) obj;
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                // A null throwable fails this Kotlin null check before handleError is reached.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                paymentViewModel.handleError(it);
                return;
            default:
                BaseSubscriptionPaymentViewModel subscriptionViewModel = (BaseSubscriptionPaymentViewModel) this.viewModel;
                // A value of another type fails this cast with ClassCastException.
                SubscriptionPurchaseOrder subscriptionPurchaseOrder = (SubscriptionPurchaseOrder) obj;
                Intrinsics.checkNotNullParameter(subscriptionViewModel, "this$0");
                // Only the order id is forwarded to analytics.
                subscriptionViewModel.sendPurchaseAnalytics(subscriptionPurchaseOrder.getOrderId());
                return;
        }
    }
}
