/*
 * Value object bundling six startup values: an alert notification, the user profile, a gift
 * action, a communication, a subscription paired with its subprofiles, and an update-available
 * flag. equals compares every field, hashCode and toString both accept null reference fields, and
 * nothing is computed beyond these three methods.
 */
package app.callbacks2;

import java.util.List;

import checks.Checks;

import kotlin.Pair;

import ru.syreno.data.model.notification.NotificationModel;
import ru.syreno.data.model.user.UserSubprofile;
import ru.syreno.domain.communication.Communication;
import ru.syreno.domain.gift.GiftAction;

import user.UserProfile2;
import user.UserSubscription;

public final class StartupInfo {

    public final NotificationModel alert;
    public final UserProfile2 userProfile;
    public final GiftAction giftAction;
    public final Communication communication;
    public final Pair<UserSubscription, List<UserSubprofile>> selectUserSubprofileData;
    public final boolean yandexUpdateAvailable;

    public StartupInfo(NotificationModel alert, UserProfile2 userProfile, GiftAction giftAction, Communication communication, Pair<UserSubscription, ? extends List<UserSubprofile>> selectUserSubprofileData, boolean yandexUpdateAvailable) {
        this.alert = alert;
        this.userProfile = userProfile;
        this.giftAction = giftAction;
        this.communication = communication;
        // The double cast only changes the static type from the wildcard list; the caller's pair
        // instance is stored as is, so a mutable list inside it stays shared.
        this.selectUserSubprofileData = (Pair<UserSubscription, List<UserSubprofile>>) (Pair) selectUserSubprofileData;
        this.yandexUpdateAvailable = yandexUpdateAvailable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartupInfo)) {
            return false;
        }
        StartupInfo info = (StartupInfo) other;
        // Fields are compared in declaration order and the first mismatch returns false without
        // checking the rest.
        if (!Checks.areEqual(alert, info.alert) || !Checks.areEqual(userProfile, info.userProfile) || !Checks.areEqual(giftAction, info.giftAction) || !Checks.areEqual(communication, info.communication) || !Checks.areEqual(selectUserSubprofileData, info.selectUserSubprofileData) || yandexUpdateAvailable != info.yandexUpdateAvailable) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        NotificationModel notificationModel = alert;
        int hashCode = notificationModel == null ? 0 : notificationModel.hashCode();
        // Each reference field adds 0 when null or its own hash, then the total is multiplied by
        // 31; the flag is added last without a multiply.
        int result = hashCode * 31;
        UserProfile2 userProfile2 = userProfile;
        int hashCode2 = userProfile2 == null ? 0 : userProfile2.hashCode();
        int result2 = (result + hashCode2) * 31;
        GiftAction giftAction2 = giftAction;
        int hashCode3 = giftAction2 == null ? 0 : giftAction2.hashCode();
        int result3 = (result2 + hashCode3) * 31;
        Communication communication2 = communication;
        int hashCode4 = communication2 == null ? 0 : communication2.hashCode();
        int result4 = (result3 + hashCode4) * 31;
        Pair<UserSubscription, List<UserSubprofile>> pair = selectUserSubprofileData;
        int hashCode5 = pair == null ? 0 : pair.hashCode();
        int result5 = (result4 + hashCode5) * 31;
        boolean z = yandexUpdateAvailable;
        // i starts at 1 and drops to 0 only when the flag is false. Example: all references null
        // and the flag true give hashCode 1; with the flag false it gives 0.
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        return result5 + i;
    }

    @Override
    public String toString() {
        NotificationModel notificationModel = alert;
        UserProfile2 userProfile2 = userProfile;
        GiftAction giftAction2 = giftAction;
        Communication communication2 = communication;
        Pair<UserSubscription, List<UserSubprofile>> pair = selectUserSubprofileData;
        boolean z = yandexUpdateAvailable;
        // String concatenation prints null fields as null, e.g. StartupInfo(alert=null,
        // userProfile=null, ...).
        return "StartupInfo(alert=" + notificationModel + ", userProfile=" + userProfile2 + ", giftAction=" + giftAction2 + ", communication=" + communication2 + ", selectUserSubprofileData=" + pair + ", yandexUpdateAvailable=" + z + ")";
    }
}
