/*
 * Builds DevicesViewModel from the DevicesFragment's argument bundle plus four collaborators
 * supplied at construction. create() reads three argument entries: an optional GiftAction, an
 * optional ActionAndCommunicationId, and a required nested Bundle under PASSPORT_UID_KEY.
 * ChannelListMapper turns that nested Bundle into the passport uid. Requests for any other class
 * fall through to NewInstanceFactory.
 */
package app.di.factories;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.passport.AccountRepository;
import checks.Checks;
import deeplink.IntentHolder;
import purchase.OAuthRequestLoader;
import ru.syreno.data.interactor.GetDevicesInteractor;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.model.ActionAndCommunicationId;
import ru.syreno.domain.viewmodel.DevicesViewModel;
import ru.syreno.tv.presentation.device.DevicesFragment;
import text2.ChannelListMapper;

public final class DevicesViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final DevicesFragment fragment;
    public final GetDevicesInteractor devicesInteractor;
    public final OAuthRequestLoader deviceSettings;
    public final AccountRepository giftAnalytics;
    public final IntentHolder devicesAnalytics;

    public DevicesViewModelFactory(
            DevicesFragment fragment,
            GetDevicesInteractor devicesInteractor,
            OAuthRequestLoader deviceSettings,
            AccountRepository giftAnalytics,
            IntentHolder devicesAnalytics
    ) {
        this.fragment = fragment;
        this.devicesInteractor = devicesInteractor;
        this.deviceSettings = deviceSettings;
        this.giftAnalytics = giftAnalytics;
        this.devicesAnalytics = devicesAnalytics;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Checks.checkNotNullParameter(modelClass, "modelClass");
        // An exact class match is required, so a subclass of DevicesViewModel takes the superclass
        // path instead.
        if (Checks.areEqual(modelClass, DevicesViewModel.class)) {
            Fragment fragment = this.fragment;
            Checks.checkNotNullParameter(fragment, "<this>");
            Bundle arguments = fragment.getArguments();
            // A missing argument bundle and a missing key both give null here. A Parcelable of
            // another type is turned into null by the instanceof check below, so the gift action
            // is optional.
            Parcelable parcelable = arguments == null ? null : arguments.getParcelable("GIFT_ACTION_KEY");
            GiftAction giftAction = parcelable instanceof GiftAction ? (GiftAction) parcelable : null;
            Fragment fragment2 = this.fragment;
            Checks.checkNotNullParameter(fragment2, "<this>");
            Bundle arguments2 = fragment2.getArguments();
            // The same optional lookup as the gift action: a null bundle, a missing key or a wrong
            // type all yield null.
            Parcelable parcelable2 = arguments2 == null ? null : arguments2.getParcelable("ACTION_AND_COMMUNICATION_ID_KEY");
            ActionAndCommunicationId actionAndCommunicationId = parcelable2 instanceof ActionAndCommunicationId ? (ActionAndCommunicationId) parcelable2 : null;
            Fragment fragment3 = this.fragment;
            Checks.checkNotNullParameter(fragment3, "<this>");
            Bundle arguments3 = fragment3.getArguments();
            // Unlike the two optional values, the passport uid bundle is mandatory. Null arguments
            // and a missing key both leave bundle null and reach the throw.
            Bundle bundle = null;
            if (arguments3 != null) {
                Checks.checkNotNullParameter(arguments3, "<this>");
                bundle = arguments3.getBundle("PASSPORT_UID_KEY");
            }
            if (bundle == null) {
                // Thrown from inside create(), so the ViewModelProvider.get call that asked for
                // the view model fails with this IllegalArgumentException.
                throw new IllegalArgumentException(Intent.class.getSimpleName() + " must has " + Bundle.class.getSimpleName() + " extra by key " + "PASSPORT_UID_KEY");
            }
            // ChannelListMapper.toPassportUid converts the nested bundle into the uid at
            // construction time. The four fields are passed in the order they are declared.
            return (T) new DevicesViewModel(
                    giftAction,
                    actionAndCommunicationId,
                    ChannelListMapper.toPassportUid(bundle),
                    devicesInteractor,
                    deviceSettings,
                    giftAnalytics,
                    devicesAnalytics,
                    hk.a_2.a(),
                    xk.a_2.c,
                    null
            );
        }
        // Any other class goes to NewInstanceFactory, which instantiates it through its
        // no-argument constructor and fails when there is none.
        return (T) super.create(modelClass);
    }
}
