/*
 * Exposes the subscription of a film purchase option as observable resource state, set once at
 * construction; when the option's subscription is null, optionTitle keeps no value.
 */
package app.callbacks2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.state2.ResourceState;
import app.state2.StateLiveDataHelper;

import ru.syreno.data.model.content.FilmPurchaseOption;

public final class FilmPurchaseViewModel extends ViewModel {

    public final MutableLiveData<ResourceState<String>> optionTitle = new MutableLiveData<>();

    public FilmPurchaseViewModel(FilmPurchaseOption option) {
        String subscription = option.getSubscription();
        if (subscription != null) {
            StateLiveDataHelper.setContent(this.optionTitle, subscription);
        }
    }
}
