/*
 * Captures List<Selection<? extends PromoItemBase>> for Gson, keeping the nested wildcard type
 * that erasure would otherwise lose.
 */
package app.di5;

import app.original.selection.PromoItemBase;
import app.original.selection.Selection;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SubscriptionListTypeToken extends TypeToken<List<Selection<? extends PromoItemBase>>> {
}
