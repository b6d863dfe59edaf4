package app.callbacks2;

import checks.Checks;

import reactive.CombinerListener;

import retrofit2.Response;

import ru.syreno.data.exception.InvalidPurchaseStatusException;
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata;
import ru.syreno.data.model.payment.WalletPurchase;
import ru.syreno.domain.viewmodel.BaseExecFilmPaymentViewModel;
import ru.syreno.domain.viewmodel.BaseFilmPaymentViewModel;
import ru.syreno.domain.viewmodel.BasePaymentViewModel;
import ru.syreno.domain.viewmodel.NotEnoughMoneyException;

/**
 * Kind 0 passes purchase status, error code and 3-D Secure details to the view model. Other kinds
 * store the response value as the wallet purchase.
 */
public final class FilmPurchaseErrorHandler implements CombinerListener {

    public final int kind;
    public final BaseExecFilmPaymentViewModel viewModel;

    @Override
    public final void accept(Object obj) throws InvalidPurchaseStatusException, NotEnoughMoneyException {
        switch (kind) {
            case 0:
                BasePaymentViewModel paymentViewModel = this.viewModel;
                FilmPurchaseOrderMetadata metadata = (FilmPurchaseOrderMetadata) obj;
                Checks.checkNotNullParameter(paymentViewModel, "this$0");
                // Trust info is read twice without a null check, so metadata without it throws
                // NullPointerException.
                paymentViewModel.handleThreeDSecureStatus(metadata.getFilmPurchaseStatus(), metadata.getTrustInfo().getErrorCode(), metadata.getTrustInfo().getThreeDSecureTransactionInfo());
                return;
            default:
                BaseFilmPaymentViewModel filmViewModel = this.viewModel;
                Response response = (Response) obj;
                Checks.checkNotNullParameter(filmViewModel, "this$0");
                // The value is cast to WalletPurchase, replacing any earlier one. Another type
                // throws ClassCastException.
                filmViewModel.walletPurchase = (WalletPurchase) response.b;
                return;
        }
    }

    public FilmPurchaseErrorHandler(BaseExecFilmPaymentViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
