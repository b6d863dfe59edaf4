package app.callbacks2;

import app.content.ContentData;

import checks.Checks;

import film.playback.ItemMapper;

import reactive.CombinerListener;

import io.reactivex.internal.operators.observable.ObservableMap;

import purchase.ResultMapper2;

import reactive.EventStream;

import ru.syreno.domain.viewmodel.InAppPurchaseException;
import ru.syreno.data.exception.InvalidPurchaseStatusException;
import ru.syreno.data.model.payment.FilmPurchaseOrderMetadata;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.BaseExecFilmPaymentViewModel;
import ru.syreno.domain.viewmodel.BasePaymentViewModel;
import ru.syreno.domain.viewmodel.NotEnoughMoneyException;

/**
 * Kind 0 hands purchase status and error code to the view model. Other kinds refresh content data
 * after a purchase, but only when a postprocessor is set.
 */
public final class FilmPurchaseStatusHandler implements CombinerListener {

    public final int kind;
    public final BaseExecFilmPaymentViewModel viewModel;

    @Override
    public final void accept(Object obj) throws InAppPurchaseException, InvalidPurchaseStatusException, NotEnoughMoneyException {
        switch (kind) {
            case 0:
                BasePaymentViewModel paymentViewModel = this.viewModel;
                FilmPurchaseOrderMetadata metadata = (FilmPurchaseOrderMetadata) obj;
                Checks.checkNotNullParameter(paymentViewModel, "this$0");
                // Trust info is dereferenced without a check, so metadata lacking it throws
                // NullPointerException.
                paymentViewModel.handlePurchaseStatus(metadata.getFilmPurchaseStatus(), metadata.getTrustInfo().getErrorCode());
                return;
            default:
                BaseExecFilmPaymentViewModel execViewModel = this.viewModel;
                FilmPurchaseOrderMetadata orderMetadata = (FilmPurchaseOrderMetadata) obj;
                Checks.checkNotNullParameter(execViewModel, "this$0");
                ItemMapper<ContentData> itemMapper = execViewModel.purchasePostprocessor;
                // Without a postprocessor, the purchase result triggers no refresh.
                if (itemMapper != null) {
                    // The refresh request uses the film's content id, null for the two middle
                    // arguments, and the current in-app enabled flag.
                    EventStream source = execViewModel.updateContentDataInteractor.invoke(execViewModel.filmInfo.getContentId(), null, null, execViewModel.inAppSettings.isEnabled());
                    ResultMapper2 mapper = new ResultMapper2(itemMapper);
                    // The refreshed data is mapped through the postprocessor and subscribed
                    // through the view model's main-thread helper.
                    BaseBaseViewModel.subscribeToMain$default(execViewModel, new ObservableMap<>(source, mapper), null, 1, null);
                    return;
                }
                return;
        }
    }

    public FilmPurchaseStatusHandler(BaseExecFilmPaymentViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
