/*
 * Creates two kinds of view models from the collaborators and fragment given at construction.
 * InputFilmPromocodeViewModel takes its film data from the fragment's arguments bundle, while
 * UserProfileAndBalanceViewModel needs only the subscription and content sources. Any other class
 * falls through to NewInstanceFactory. For the promocode view model, the purchase option and film
 * info are required and their absence throws; the referrer, source block and purchase page are
 * optional and become null when missing. Arguments are read inside create, so they must be set on
 * the fragment before the first creation.
 */
package app.di.factories;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;

import content.source.ContentSource;
import purchase.FilmPurchaseInteractor;
import purchase.PromocodePurchaseRequest;
import purchase.PromocodeActivator;
import purchase.PurchaseOrderRequest;
import ru.syreno.data.model.content.FilmPurchaseOption;
import ru.syreno.domain.model.FilmInfo;
import ru.syreno.domain.model.FilmReferrer;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.PurchasePage;
import ru.syreno.domain.stat.PurchaseStat;
import ru.syreno.domain.viewmodel.InputFilmPromocodeViewModel;
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel;
import ru.syreno.tv.presentation.promocode.InputFilmPromocodeFragment;
import storecheck.StoreAvailabilityChecker;
import subscription.SubscriptionSource;

public final class InputFilmPromocodeViewModelFactory2 extends ViewModelProvider.NewInstanceFactory {
    /**
     * The fragment is held only so create can read its arguments bundle.
     */
    public final InputFilmPromocodeFragment fragment;
    public final FilmPurchaseInteractor paymentInteractor;
    public final PurchaseOrderRequest promoCodeInteractor;
    public final PromocodePurchaseRequest purchaseInteractor;
    public final PromocodeActivator purchaseStat;
    public final PurchaseStat filmPaymentStat;
    public final StoreAvailabilityChecker inAppSettings;
    public final SubscriptionSource userRepository;
    public final ContentSource walletRepository;

    public InputFilmPromocodeViewModelFactory2(InputFilmPromocodeFragment fragment, FilmPurchaseInteractor paymentInteractor, PurchaseOrderRequest promoCodeInteractor, PromocodePurchaseRequest purchaseInteractor, PromocodeActivator purchaseStat, PurchaseStat filmPaymentStat, StoreAvailabilityChecker inAppSettings, SubscriptionSource userRepository, ContentSource walletRepository) {
        this.fragment = fragment;
        this.paymentInteractor = paymentInteractor;
        this.promoCodeInteractor = promoCodeInteractor;
        this.purchaseInteractor = purchaseInteractor;
        this.purchaseStat = purchaseStat;
        this.filmPaymentStat = filmPaymentStat;
        this.inAppSettings = inAppSettings;
        this.userRepository = userRepository;
        this.walletRepository = walletRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Serializable serializable;
        Parcelable optionParcelable;
        Parcelable infoParcelable;
        Parcelable referrerParcelable;
        T t;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Class equality, not assignability, picks the branch, so a subclass of either view model
        // goes to the fallback.
        if (kotlin.jvm.internal.Intrinsics.areEqual(modelClass, InputFilmPromocodeViewModel.class)) {
            InputFilmPromocodeFragment inputFilmPromocodeFragment = this.fragment;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputFilmPromocodeFragment, "<this>");
            Bundle arguments = inputFilmPromocodeFragment.getArguments();
            // A fragment with no arguments bundle is treated like a bundle missing every key, so
            // this path ends in the option exception below.
            if (arguments == null) {
                optionParcelable = null;
            } else {
                optionParcelable = arguments.getParcelable("FILM_PURCHASE_OPTION_KEY");
            }
            // A value of another Parcelable type under this key counts as absent; for example, a
            // FilmInfo stored under FILM_PURCHASE_OPTION_KEY leads to the same exception as an
            // empty bundle.
            FilmPurchaseOption filmPurchaseOption = (FilmPurchaseOption) (!(optionParcelable instanceof FilmPurchaseOption) ? null : optionParcelable);
            // The option is checked before the film info, so when both are missing, the
            // FILM_PURCHASE_OPTION_KEY exception is the one thrown.
            if (filmPurchaseOption != null) {
                if (arguments == null) {
                    infoParcelable = null;
                } else {
                    infoParcelable = arguments.getParcelable("FILM_INFO_KEY");
                }
                FilmInfo filmInfo = (FilmInfo) (!(infoParcelable instanceof FilmInfo) ? null : infoParcelable);
                if (filmInfo != null) {
                    if (arguments == null) {
                        referrerParcelable = null;
                    } else {
                        referrerParcelable = arguments.getParcelable("FILM_REFERRER_KEY");
                    }
                    // The referrer and source block are optional: missing or mistyped values are
                    // passed on as null instead of throwing.
                    FilmReferrer filmReferrer = (FilmReferrer) (!(referrerParcelable instanceof FilmReferrer) ? null : referrerParcelable);
                    if (arguments == null) {
                        serializable = null;
                    } else {
                        serializable = arguments.getSerializable("FROM_BLOCK_KEY");
                    }
                    // fromBlock is taken before serializable is overwritten with the purchase page
                    // value, so reusing the variable keeps the two results apart.
                    FromBlock fromBlock = (FromBlock) (serializable instanceof FromBlock ? serializable : null);
                    if (arguments == null) {
                        serializable = null;
                    } else {
                        serializable = arguments.getSerializable("PURCHASE_PAGE_KEY");
                    }
                    // The view model receives the three parcel values, the two optional
                    // serializables and the six interactors and settings held here, then two
                    // further values and null; userRepository and walletRepository are not used in
                    // this branch.
                    t = (T) new InputFilmPromocodeViewModel(filmPurchaseOption, filmInfo, filmReferrer, fromBlock, (PurchasePage) (serializable instanceof PurchasePage ? serializable : null), this.paymentInteractor, this.promoCodeInteractor, this.purchaseInteractor, this.purchaseStat, this.filmPaymentStat, this.inAppSettings, hk.a_2.a(), xk.a_2.c, null);
                } else {
                    // The message parts give the expected type and key, and the
                    // IllegalArgumentException propagates to the caller of create.
                    throw new IllegalArgumentException(androidx.constraintlayout.motion.widget.a_2.a(Intent.class.getSimpleName(), " must has ", "FilmInfo", " extra by key ", "FILM_INFO_KEY"));
                }
            } else {
                throw new IllegalArgumentException(androidx.constraintlayout.motion.widget.a_2.a(Intent.class.getSimpleName(), " must has ", "FilmPurchaseOption", " extra by key ", "FILM_PURCHASE_OPTION_KEY"));
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(modelClass, UserProfileAndBalanceViewModel.class)) {
            // This branch reads no fragment arguments, so it works even when the bundle is
            // missing.
            t = (T) new UserProfileAndBalanceViewModel(this.userRepository, this.walletRepository, hk.a_2.a(), xk.a_2.c, null);
        } else {
            t = super.create(modelClass);
        }
        return t;
    }
}
