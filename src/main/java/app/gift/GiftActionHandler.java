package app.gift;

import android.content.Intent;

import app.android.res.Navigator;

import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.presentation.PageType;

/**
 * Specializes kotlin.jvm.functions.Function3 with navigator, gift action, intent and io.reactivex.Observable<PageType> type arguments.
 */
public interface GiftActionHandler extends kotlin.jvm.functions.Function3<Navigator, GiftAction, Intent, io.reactivex.Observable<PageType>> {
}
