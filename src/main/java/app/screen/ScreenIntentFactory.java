/*
 * Builds the launch intent for one of five screens, chosen by which constructor was used. Each
 * constructor stores its argument object and a screen code from 0 to 4, and c switches on that
 * code to pick the activity and cast args back to the matching type. Screens 0–2 attach their
 * arguments through putScreenArgs, screen 3 sets flags and several extras, and screen 4 passes a
 * user id. b always returns null, and d delegates to the same helper for every screen.
 */
package app.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.navigation2.AuthArgs;
import app.navigation2.SupportInfoArgs;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.navigation.screens.CreateChildProfileArgs;
import ru.syreno.domain.navigation.screens.FilmographyArgs;
import ru.syreno.domain.navigation.screens.SelectionArgs;
import ru.syreno.tv.hd.presentation.child.profile.HdCreateChildProfileActivity;
import ru.syreno.tv.hd.presentation.filmography.FilmographyActivity;
import ru.syreno.tv.hd.presentation.selection.SelectionActivity;
import ru.syreno.tv.presentation.auth.AuthActivity;
import ru.syreno.tv.presentation.user.SupportInfoActivity;
import ru.syreno.tv.utils.ErrorViewsKt;
import ru.syreno.tv.utils.IntentExtras;

public final class ScreenIntentFactory implements h0.a_2 {

    /**
     * Holds one of the five argument types; its real type is fixed by screenKind and is recovered
     * by a cast in c.
     */
    public final Object args;

    /**
     * 0 child profile, 1 filmography, 2 selection, 3 auth, 4 support info; in c any value other
     * than 0–3 falls to the support-info branch.
     */
    public final int screenKind;

    @Override
    public Bundle b() {
        return null;
    }

    public ScreenIntentFactory(CreateChildProfileArgs args) {
        this.screenKind = 0;
        Intrinsics.checkNotNullParameter(args, "args");
        this.args = args;
    }

    @Override
    public Intent c(Context context) {
        switch (this.screenKind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                return ErrorViewsKt.putScreenArgs(new Intent(context, HdCreateChildProfileActivity.class), (CreateChildProfileArgs) this.args);
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                return ErrorViewsKt.putScreenArgs(new Intent(context, FilmographyActivity.class), (FilmographyArgs) this.args);
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                return ErrorViewsKt.putScreenArgs(new Intent(context, SelectionActivity.class), (SelectionArgs) this.args);
            case 3:
                {
                    Intrinsics.checkNotNullParameter(context, "context");
                    // setFlags replaces, rather than adds to, the intent's flags.
                    Intent intent = new Intent(context, AuthActivity.class).setFlags(268468224);
                    Intrinsics.checkNotNullExpressionValue(intent, "context.createIntent<Aut…FLAG_ACTIVITY_CLEAR_TASK)");
                    Intent withGiftAction = intent.putExtra("GIFT_ACTION_EXTRA", ((AuthArgs) this.args).giftAction);
                    Intrinsics.checkNotNullExpressionValue(withGiftAction, "putExtra(GIFT_ACTION_EXTRA, giftAction)");
                    // Both extras go in under fixed string keys, so the receiving activity must
                    // read the same names.
                    Intent withCommunicationId = withGiftAction.putExtra("ACTION_AND_COMMUNICATION_ID_EXTRA", ((AuthArgs) this.args).actionAndCommunicationId);
                    Intrinsics.checkNotNullExpressionValue(withCommunicationId, "putExtra(ACTION_AND_COMM…actionAndCommunicationId)");
                    // The uid and the deauthorize value are chained through IntentExtras helpers
                    // on the same intent.
                    return IntentExtras.putDtDeauthorize(IntentExtras.putPassportUid(withCommunicationId, ((AuthArgs) this.args).passportUid), ((AuthArgs) this.args).dtDeauthorize);
                }
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                return IntentExtras.putUserId(new Intent(context, SupportInfoActivity.class), ((SupportInfoArgs) this.args).userId);
        }
    }

    @Override
    public String d() {
        switch (this.screenKind) {
            case 0:
                return g0.l_2.a_2.a(this);
            case 1:
                return g0.l_2.a_2.a(this);
            case 2:
                return g0.l_2.a_2.a(this);
            case 3:
                return g0.l_2.a_2.a(this);
            default:
                return g0.l_2.a_2.a(this);
        }
    }

    public ScreenIntentFactory(FilmographyArgs args) {
        this.screenKind = 1;
        Intrinsics.checkNotNullParameter(args, "args");
        this.args = args;
    }

    public ScreenIntentFactory(SelectionArgs args) {
        this.screenKind = 2;
        Intrinsics.checkNotNullParameter(args, "args");
        this.args = args;
    }

    public ScreenIntentFactory(AuthArgs args) {
        this.screenKind = 3;
        Intrinsics.checkNotNullParameter(args, "args");
        this.args = args;
    }

    public ScreenIntentFactory(SupportInfoArgs args) {
        this.screenKind = 4;
        Intrinsics.checkNotNullParameter(args, "args");
        this.args = args;
    }
}
