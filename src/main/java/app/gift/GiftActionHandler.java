package app.gift;

import android.content.Intent;

import app.android.res.Navigator;

import ru.syreno.domain.gift.GiftAction;
import ru.syreno.domain.presentation.PageType;

/**
 * Specializes ml.q_2 with navigator, gift action, intent and io.reactivex.Observable<PageType> type arguments.
 */
public interface GiftActionHandler extends ml.q_2<Navigator, GiftAction, Intent, io.reactivex.Observable<PageType>> {
}
