package promotions.action;

import app.error.Outcome;
import fk.j_2;
import app.functions.l_2;
import ru.syreno.data.model.promotions.Action;
import ru.syreno.domain.presentation.PageType;

/**
 * Typed as l_2 from Action to j_2<Outcome<PageType>>; declares nothing more.
 */
public interface PromotionActionRouter extends l_2<Action, j_2<Outcome<PageType>>> {
}
