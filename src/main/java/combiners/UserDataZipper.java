/*
 * A stateless Function5 for zipping five reactive sources. One shared instance passes its
 * arguments unchanged and in the same order into UserData's constructor.
 */
package combiners;

import app.error.ValueHolder;
import io.reactivex.functions.Function5;
import ru.syreno.data.model.content.ContentUserRating;
import ru.syreno.data.model.purchases.Purchase;
import ru.syreno.domain.viewmodel.BaseHdContentCardViewModel;

/** Puts the card's five user values, in the order they are zipped, into one UserData. */
public final class UserDataZipper implements Function5<ContentUserRating, ValueHolder<Boolean>, Boolean, Boolean, ValueHolder<Purchase>, BaseHdContentCardViewModel.UserData> {

    /**
     * The class holds no state, so this single instance serves every zip.
     */
    public static final UserDataZipper INSTANCE = new UserDataZipper();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private UserDataZipper() {
    }

    @Override
    public BaseHdContentCardViewModel.UserData apply(ContentUserRating rating, ValueHolder<Boolean> isFavoriteOptional,
            Boolean notInterestedWatchStatus, Boolean watchedStatus, ValueHolder<Purchase> purchaseOptional) {
        return new BaseHdContentCardViewModel.UserData(rating, isFavoriteOptional, notInterestedWatchStatus, watchedStatus, purchaseOptional);
    }
}
