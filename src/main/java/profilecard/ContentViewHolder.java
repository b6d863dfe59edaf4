/*
 * Serves three unrelated uses, one per constructor. The first wires trailer controls whose
 * watch-now and favourite buttons send PlayerTrailerViewAction values to a listener. The second
 * builds a profile-and-balance panel that shows a wallet amount as slot-machine digits or plain
 * text. The third bundles seven providers. isEnabled needs the first constructor and bindValue the
 * second; each casts the shared fields to that constructor's types.
 */
package profilecard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.android.res.ResourceUtilsKt;

import ru.syreno.tv.hd.presentation.base.view.slotmachine.SlotMachine;
import ru.syreno.tv.presentation.base.view.SkippableButton;
import ru.syreno.tv.utils.BadgeDrawableFactory;
import ru.syreno.tv.utils.RoundedDrawable;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;
import ru.yandex.video.ott.data.local.SubProfileProvider;
import app.error.ConnectionChecker2;
import ru.yandex.video.ott.ott.DeviceProvider;
import ru.yandex.video.ott.ott.PictureInPictureProvider;
import ru.yandex.video.player.impl.utils.InfoProvider;
import hostdeps.TimeProvider;
import ru.yandex.video.player.utils.ResourceProvider;

import player.ui.state.TrailerControlsState;
import ru.syreno.domain.model.playerdata.PlayerTrailerViewAction;

import wallet.SlotMachineColumnAdapter;
import wallet.WalletSlotMachineController;

// The fields are shared by the unrelated constructors below and hold different objects for each of them.
public final class ContentViewHolder {
    public Object container;

    public Object state;

    public Object logo;

    public Object watchButton;

    public Object walletView;

    public Object controller;

    public Object favouriteButton;

    public ContentViewHolder(View view, Function1 stateListener) {
        this.state = stateListener;
        this.container = view.findViewById(R.id.trailerControlsContainer);
        this.logo = (AppCompatImageView) view.findViewById(R.id.trailerLogo);
        this.watchButton = (SkippableButton) view.findViewById(R.id.trailerWatchNowButton);
        // The same favourite button goes into both walletView and favouriteButton, and its click
        // listener is attached through walletView.
        SkippableButton button = (SkippableButton) view.findViewById(R.id.trailerFavouriteButton);
        this.walletView = button;
        this.controller = new TrailerControlsState(null, false, false, 7);
        // A missing favourite button throws here, before any click listener is attached.
        Intrinsics.checkNotNullExpressionValue(button, "favouriteButton");
        this.favouriteButton = button;
        ((SkippableButton) this.watchButton).setOnClickListener(v -> stateListener.invoke(PlayerTrailerViewAction.WatchNowPressed));
        ((SkippableButton) this.walletView).setOnClickListener(v -> stateListener.invoke(PlayerTrailerViewAction.FavoritePressed));
    }

    public ContentViewHolder(ViewGroup view) {
        this.controller = new WalletSlotMachineController(new SlotMachine.Controller());
        this.favouriteButton = new SlotMachineColumnAdapter();

        // Inflates layout_profile_and_balance_rich into the given parent. Each lookup below must
        // find its view, or checkNotNullExpressionValue throws.
        View layout = UiUtilsKt.inflateLayout(view, R.layout.layout_profile_and_balance_rich, true);

        View walletContainer = layout.findViewById(R.id.walletContainer);
        Intrinsics.checkNotNullExpressionValue(walletContainer, "view.findViewById(R.id.walletContainer)");
        this.container = (ViewGroup) walletContainer;

        View wallet = layout.findViewById(R.id.wallet);
        Intrinsics.checkNotNullExpressionValue(wallet, "view.findViewById(R.id.wallet)");
        this.walletView = (TextView) wallet;

        Context context = layout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");

        // One rounded drawable, sized from the payment_wallet_background_corner_radius dimension,
        // becomes the background of both the wallet container and the wallet text.
        RoundedDrawable background = BadgeDrawableFactory.createSecondaryRoundedDrawable(ResourceUtilsKt.getDimensionPixelSize(context, R.dimen.payment_wallet_background_corner_radius));
        ((ViewGroup) this.container).setBackground(background);
        ((TextView) this.walletView).setBackground(background);

        View slotMachineView = layout.findViewById(R.id.slot_machine);
        Intrinsics.checkNotNullExpressionValue(slotMachineView, "view.findViewById(R.id.slot_machine)");
        SlotMachine slotMachine = (SlotMachine) slotMachineView;

        this.logo = slotMachine;
        // Connects the slot machine to the column adapter and to the SlotMachine.Controller inside
        // this.controller; bindValue later pushes digits through that same
        // WalletSlotMachineController.
        SlotMachine.Controller slotMachineController = ((WalletSlotMachineController) this.controller).getController();
        SlotMachineColumnAdapter slotMachineColumnAdapter = (SlotMachineColumnAdapter) this.favouriteButton;
        Intrinsics.checkNotNullParameter(slotMachineController, "slotMachineController");
        Intrinsics.checkNotNullParameter(slotMachineColumnAdapter, "slotMachineColumnAdapter");
        slotMachine.setColumnAdapter(slotMachineColumnAdapter);
        slotMachine.configure(slotMachineController);

        View profileImage = layout.findViewById(R.id.profileImage);
        Intrinsics.checkNotNullExpressionValue(profileImage, "view.findViewById(R.id.profileImage)");
        this.watchButton = (ImageView) profileImage;
    }

    public ContentViewHolder(InfoProvider infoProvider, TimeProvider timeProvider, DeviceProvider deviceProvider, ResourceProvider resourceProvider, ConnectionChecker2 connectionChecker, SubProfileProvider subProfileProvider, PictureInPictureProvider pictureInPictureProvider) {
        // Only three of the seven providers are null-checked; the rest are stored as given.
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(deviceProvider, "deviceProvider");
        Intrinsics.checkNotNullParameter(pictureInPictureProvider, "pictureInPictureProvider");
        // Each provider lands in a shared field whose name does not fit it, for example
        // timeProvider in container and subProfileProvider in controller.
        this.state = infoProvider;
        this.container = timeProvider;
        this.logo = deviceProvider;
        this.watchButton = resourceProvider;
        this.walletView = connectionChecker;
        this.controller = subProfileProvider;
        this.favouriteButton = pictureInPictureProvider;
    }

    /**
     * Only instances from the view-and-listener constructor hold a TrailerControlsState in
     * controller; with any other constructor this cast throws ClassCastException.
     */
    public boolean isEnabled() {
        return ((TrailerControlsState) this.controller).showControls;
    }

    /**
     * The last value, null included, is kept in state. Only instances from the ViewGroup
     * constructor work here, because walletView, container and controller are cast to that
     * constructor's types.
     */
    public void bindValue(Integer num) {
        this.state = num;
        if (num == null) {
            // With i fixed at 8, i == 0 is false, so null hides both the wallet text and the
            // slot-machine container.
            int i = (int) 8;
            UiUtilsKt.setVisible((TextView) this.walletView, i == 0);
            UiUtilsKt.setVisible((ViewGroup) this.container, i == 0);
        } else {
            int intValue = num.intValue();
            if (intValue >= 0) {
                WalletSlotMachineController controller = (WalletSlotMachineController) this.controller;
                // A non-negative amount is split into digits, and the controller reports the digit
                // count before the digit array.
                int[] columns = controller.toDigits(intValue, null);
                controller.getOnLengthChanged().invoke(columns.length);
                controller.getOnDigitsChanged().invoke(columns);
                // i == 0 is false and i != 0 is true, so the plain text is hidden and the
                // slot-machine container is shown.
                int i = (int) 8;
                UiUtilsKt.setVisible((TextView) this.walletView, i == 0);
                UiUtilsKt.setVisible((ViewGroup) this.container, i != 0);
                return;
            }
            // A negative amount skips the slot machine and shows plain text instead. For example,
            // -5 hides the container, shows walletView and sets its text to "-5".
            UiUtilsKt.setVisible((ViewGroup) this.container, false);
            UiUtilsKt.setVisible((TextView) this.walletView, true);
            ((TextView) this.walletView).setText(String.valueOf(intValue));
        }
    }
}
