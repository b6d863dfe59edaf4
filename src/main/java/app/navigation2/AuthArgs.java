/*
 * Value object holding four nullable navigation arguments, used by AuthScreen: a gift action, an
 * action and communication id, a passport uid and deauthorize data. equals, hashCode and toString
 * cover all four fields in declaration order and treat two nulls as equal.
 */
package app.navigation2;

import app.content.DtDeauthorize;

import com.yandex.passport.api.PassportUid;

import navigation.ArgsValue;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.model.ActionAndCommunicationId;

public final class AuthArgs implements ArgsValue {

    public final GiftAction giftAction;

    public final ActionAndCommunicationId actionAndCommunicationId;

    public final PassportUid passportUid;

    public final DtDeauthorize dtDeauthorize;

    /**
     * Mask 15 has bits 1, 2, 4 and 8 set. Only bit 8 is read, so every field ends up null.
     */
    public AuthArgs() {
        this(null, null, null, null, 15);
    }

    public AuthArgs(GiftAction giftAction, ActionAndCommunicationId actionAndCommunicationId, PassportUid passportUid, DtDeauthorize dtDeauthorize, int mask) {

        // Bit 8 discards the passed dtDeauthorize, and the other bits are ignored. For example,
        // mask 9 keeps the first three arguments and stores null here, while mask 7 keeps all
        // four.
        dtDeauthorize = (mask & 8) != 0 ? null : dtDeauthorize;

        this.giftAction = giftAction;
        this.actionAndCommunicationId = actionAndCommunicationId;
        this.passportUid = passportUid;
        this.dtDeauthorize = dtDeauthorize;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthArgs)) {
            return false;
        } else {
            AuthArgs that = (AuthArgs) other;
            // areEqual accepts null on either side, so no field needs a separate guard.
            if (!Intrinsics.areEqual(this.giftAction, that.giftAction)) {
                return false;
            } else if (!Intrinsics.areEqual(this.actionAndCommunicationId, that.actionAndCommunicationId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.passportUid, that.passportUid)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.dtDeauthorize, that.dtDeauthorize);
            }
        }
    }

    /**
     * Multiplies by 31 between fields in field order and counts null as 0, so objects that are
     * equal under equals get the same hash. Four null fields give 0.
     */
    public int hashCode() {
        int result = this.giftAction == null ? 0 : this.giftAction.hashCode();
        result = result * 31;
        result += this.actionAndCommunicationId == null ? 0 : this.actionAndCommunicationId.hashCode();
        result = (result * 31) + (this.passportUid == null ? 0 : this.passportUid.hashCode());
        int deauthorizeHash = this.dtDeauthorize == null ? 0 : this.dtDeauthorize.hashCode();
        return (result * 31) + deauthorizeHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AuthArgs(giftAction=");
        builder.append(this.giftAction);
        builder.append(", actionAndCommunicationId=");
        builder.append(this.actionAndCommunicationId);
        builder.append(", passportUid=");
        builder.append(this.passportUid);
        builder.append(", dtDeauthorize=");
        builder.append(this.dtDeauthorize);
        builder.append(")");
        return builder.toString();
    }
}
