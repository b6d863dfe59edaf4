/*
 * Starts PurchasesActivity: c builds an explicit Intent for it from the supplied context, which
 * must not be null, b yields a null bundle, and d takes its value from a_3.a.
 */
package app.nocontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.purchases.PurchasesActivity;

public final class PurchasesScreen implements h0.a_2 {
    @Override
    public Bundle b() {
        // The default implementation is still invoked, but no bundle is passed on.
        h0.a_2.a_3.b(this);
        return null;
    }

    @Override
    public Intent c(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, PurchasesActivity.class);
    }

    @Override
    public String d() {
        return h0.a_2.a_3.a(this);
    }
}
