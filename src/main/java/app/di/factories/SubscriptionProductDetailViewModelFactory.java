/*
 * Creates SubscriptionProductDetailViewModel from values stored in the fragment's arguments plus
 * two injected collaborators. create() reads three Parcelable entries from the fragment's
 * arguments at the moment it runs, so the arguments must be set before the view model is first
 * requested. The subscription option is required, while the film info and gift action may be
 * absent. Any other requested class goes to NewInstanceFactory.
 */
package app.di.factories;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.loaders.ImageMapLoader;
import app.tv.ui.SubscriptionProductDetailFragment;
import purchase.SubscriptionOptionMapper;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.gift.ValidGiftAction;
import ru.syreno.domain.model.FilmInfo;
import ru.syreno.domain.viewmodel.SubscriptionProductDetailViewModel;

public final class SubscriptionProductDetailViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final SubscriptionProductDetailFragment fragment;
    public final SubscriptionOptionMapper subscriptionRepository;
    public final ImageMapLoader loadImagesInteractor;

    public SubscriptionProductDetailViewModelFactory(SubscriptionProductDetailFragment fragment,
                                                     SubscriptionOptionMapper subscriptionRepository,
                                                     ImageMapLoader loadImagesInteractor) {
        this.fragment = fragment;
        this.subscriptionRepository = subscriptionRepository;
        this.loadImagesInteractor = loadImagesInteractor;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        T viewModel;
        if (kotlin.jvm.internal.Intrinsics.areEqual(modelClass, SubscriptionProductDetailViewModel.class)) {
            // getArguments() is called anew for each key; a null Bundle gives a null value, not an
            // exception.
            Bundle optionArguments = fragment.getArguments();
            Parcelable option = optionArguments == null ? null
                    : optionArguments.getParcelable("SUBSCRIPTION_OPTION_KEY");
            // A value of another type is turned into null rather than failing the later cast with
            // ClassCastException.
            if (!(option instanceof SubscriptionOption)) {
                option = null;
            }
            SubscriptionOption subscriptionOption = (SubscriptionOption) option;
            // Missing Bundle, missing key and wrong type all end here, throwing
            // IllegalArgumentException instead of handing a null option to the view model.
            if (subscriptionOption == null) {
                throw new IllegalArgumentException(Intent.class.getSimpleName() + " must has "
                        + "SubscriptionOption" + " extra by key " + "SUBSCRIPTION_OPTION_KEY");
            }
            Bundle infoArguments = fragment.getArguments();
            Parcelable info = infoArguments == null ? null : infoArguments.getParcelable("FILM_INFO_KEY");
            // Optional: an absent or mistyped FILM_INFO_KEY entry reaches the constructor as null.
            if (!(info instanceof FilmInfo)) {
                info = null;
            }
            FilmInfo filmInfo = (FilmInfo) info;
            Bundle actionArguments = fragment.getArguments();
            Parcelable action = actionArguments == null ? null
                    : actionArguments.getParcelable("GIFT_ACTION_KEY");
            // Same rule for GIFT_ACTION_KEY; the view model receives null when no valid gift
            // action is stored.
            if (!(action instanceof ValidGiftAction)) {
                action = null;
            }
            ValidGiftAction giftAction = (ValidGiftAction) action;
            SubscriptionOptionMapper subscriptionRepository = this.subscriptionRepository;
            ImageMapLoader loadImagesInteractor = this.loadImagesInteractor;
            // trailing nulls and the mask leave the remaining constructor arguments at their defaults
            SubscriptionProductDetailViewModel vm = new SubscriptionProductDetailViewModel(
                    subscriptionOption, filmInfo, giftAction, subscriptionRepository,
                    loadImagesInteractor, hk.a_2.a(), xk.a_2.c, null);
            // The unchecked cast is sound because this branch runs only when modelClass equals
            // SubscriptionProductDetailViewModel.class.
            viewModel = (T) vm;
        } else {
            viewModel = super.create(modelClass);
        }
        return viewModel;
    }
}
