package promotions.action;

import app.error.ValueHolder;
import io.reactivex.Observable;
import app.functions.l_2;
import ru.syreno.data.model.promotions.Action;
import ru.syreno.domain.presentation.PageType;

/**
 * Typed as l_2 from Action to Observable<ValueHolder<PageType>>; declares nothing more.
 */
public interface PromotionActionRouter extends l_2<Action, Observable<ValueHolder<PageType>>> {
}
