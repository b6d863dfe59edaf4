/*
 * Handles the steps that follow login. Variant 0 asks the view model for a device binder for the
 * uid. Other variants either show a notification or open the home screen with the pending
 * deep-link, gift and communication data.
 */
package app.callbacks2;

import app.android.res.Navigator;
import app.content2.ContentUtils;
import com.yandex.passport.api.PassportUid;
import ru.syreno.data.model.notification.NotificationModel;
import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.model.ActionAndCommunicationId;
import ru.syreno.domain.viewmodel.BasePassportAuthViewModel;

/**
 * Variant 0 maps a PassportUid to a login flow. Other variants handle a notification and always
 * return kotlin.Unit.INSTANCE.
 */
public final class PassportAuthMapper implements io.reactivex.functions.Function {
    public final int variant;
    public final BasePassportAuthViewModel viewModel;

    public PassportAuthMapper(BasePassportAuthViewModel viewModel, int i) {
        this.variant = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                PassportUid passportUid = (PassportUid) obj;
                return this.viewModel.getDeviceBinder(passportUid);
            default:
                BasePassportAuthViewModel this$0 = this.viewModel;
                NotificationModel notification = (NotificationModel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notification, "notification");
                // A notification is shown only when it is not the shared default and not
                // skippable. The default notification, or any skippable one, goes to home instead.
                if (notification != NotificationModel.Companion.getDEFAULT() && !notification.getSkippable()) {
                    this$0.showNotification(notification);
                } else {
                    Navigator navigator = this$0.getNavigator();
                    // Without a navigator nothing is opened, but Unit is still returned so the
                    // stream continues.
                    if (navigator != null) {
                        GiftAction giftAction = this$0.giftAction;
                        ActionAndCommunicationId actionAndCommunicationId = this$0.actionAndCommunicationId;
                        // Passes the start intent, the deep-link handler and any pending gift and
                        // communication ids, so the home screen receives them.
                        ContentUtils.openHomeWithDefaults(navigator, this$0.initialDeepLinkProvider.getIntent(), this$0.deepLinkHandler, giftAction, actionAndCommunicationId, null, 16);
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
