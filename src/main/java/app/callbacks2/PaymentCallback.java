package app.callbacks2;

import ru.syreno.data.exception.InvalidPurchaseStatusException;
import ru.syreno.data.model.payment.PurchaseOrder;
import ru.syreno.data.model.payment.WalletPurchase;
import ru.syreno.domain.viewmodel.BaseFilmPaymentMethodsViewModel;

public final class PaymentCallback implements io.reactivex.functions.Consumer {
    public final int caseId;
    public final BaseFilmPaymentMethodsViewModel viewModel;

    public PaymentCallback(BaseFilmPaymentMethodsViewModel viewModel, int caseId) {
        this.caseId = caseId;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) throws InvalidPurchaseStatusException {
        // Case 0 checks the order's purchase status and may throw InvalidPurchaseStatusException.
        // Any other caseId treats obj as a retrofit2.Response and stores its body on the view model as
        // a WalletPurchase.
        switch (this.caseId) {
            case 0: {
                BaseFilmPaymentMethodsViewModel viewModel = this.viewModel;
                PurchaseOrder purchaseOrder = (PurchaseOrder) obj;
                viewModel.checkPurchaseStatus(purchaseOrder);
                break;
            }
            default: {
                BaseFilmPaymentMethodsViewModel baseFilmPaymentMethodsViewModel = this.viewModel;
                retrofit2.Response response = (retrofit2.Response) obj;
                baseFilmPaymentMethodsViewModel.setWalletPurchase((WalletPurchase) response.body());
                return;
            }
        }
    }
}
