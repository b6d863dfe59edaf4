/*
 * A source of logo updates for sport items with covers. A subscribed listener receives a value
 * holder that carries the item and three drawables, and notifyLogo takes the updated item.
 */
package app.sport.updates;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.android.res.Tuple4;
import app.error.ValueHolder;

import ru.syreno.data.model.sport.SportItem;

public interface SportLogoSource {

    void subscribe(Function1<? super ValueHolder<Tuple4<SportItem.SportItemWithCover, Drawable, Drawable, Drawable>>, Unit> logoUpdatesListener);

    void stop();

    void notifyLogo(SportItem.SportItemWithCover updatedItem);
}
