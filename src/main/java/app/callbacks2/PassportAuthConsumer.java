/*
 * Consumer whose behaviour is chosen by variant. Variant 0 treats the input as a Throwable and
 * posts it as an error to the view model's auth state LiveData. Any other variant ignores the
 * ValueHolder it receives. Instead, when the view model has a logout postprocessor, it passes a
 * stream built from that postprocessor to subscribeToMain.
 */
package app.callbacks2;

import androidx.lifecycle.MutableLiveData;

import app.error.ValueHolder;
import app.state2.ResourceState;
import app.state2.StateLiveDataHelper;
import film.playback.ItemMapper;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.viewmodel.BaseBaseViewModel;
import ru.syreno.domain.viewmodel.BasePassportAuthViewModel;
import ru.syreno.domain.viewmodel.BasePassportAuthViewModel$getDeviceBinder$4$1$1;

public final class PassportAuthConsumer implements io.reactivex.functions.Consumer {
    /**
     * 0 selects the error-posting path, and every other value selects the logout postprocessing
     * path.
     */
    public final int variant;
    public final BasePassportAuthViewModel viewModel;

    public PassportAuthConsumer(BasePassportAuthViewModel viewModel, int i) {
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                BasePassportAuthViewModel this$0 = this.viewModel;
                Throwable th = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                MutableLiveData<ResourceState<AccountsState>> mutableLiveData = this$0.authStateLiveData;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(th, "it");
                StateLiveDataHelper.postError(mutableLiveData, th);
                return;
            default:
                BasePassportAuthViewModel this$02 = this.viewModel;
                ValueHolder valueHolder = (ValueHolder) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                ItemMapper<kotlin.Unit> itemMapper = this$02.logoutPostprocessor;
                // With a null postprocessor nothing runs. The received holder is never read on
                // this path.
                if (itemMapper != null) {
                    BaseBaseViewModel.subscribeToMain$default(this$02, ObservableUtilsKt.fromSupplier(new BasePassportAuthViewModel$getDeviceBinder$4$1$1(itemMapper)), null, 1, null);
                }
                return;
        }
    }
}
