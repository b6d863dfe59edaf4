package promotions.action;

import app.error.ValueHolder;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import ru.syreno.data.model.promotions.Action;
import ru.syreno.domain.presentation.PageType;

/**
 * Typed as Function1 from Action to Observable<ValueHolder<PageType>>; declares nothing more.
 */
public interface PromotionActionRouter extends Function1<Action, Observable<ValueHolder<PageType>>> {
}
